// Stand-in for an AppLovin SDK internal (the SDK is not served here): a bid type that
// app/delegate/DelegatingCallback only casts to.
package com.applovin.impl;

public class ql {
}
