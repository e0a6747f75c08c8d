// Stand-in for a Facebook SDK internal (the SDK is not served here): the flush reason that
// androidx/activity/j_2 kind 8 passes on.
package com.facebook.appevents;

public class q_2 {
}
