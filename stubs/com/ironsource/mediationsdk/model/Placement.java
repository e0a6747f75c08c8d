// Stand-in for IronSource's Placement (the SDK is not served here): built from a placement
// configuration in app/activity/DispatchRunnable kind 5.
package com.ironsource.mediationsdk.model;

public class Placement {
    public Placement(Object configuration) {
    }
}
