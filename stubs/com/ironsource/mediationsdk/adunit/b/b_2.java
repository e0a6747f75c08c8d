// Stand-in for an IronSource SDK internal (the SDK is not served here): the key type of the map
// that android/support/v4/media/b_2.e fills.
package com.ironsource.mediationsdk.adunit.b;

public class b_2 {
}
