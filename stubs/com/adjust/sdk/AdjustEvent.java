// Stand-in for the Adjust SDK's event (see Adjust.java): holds nothing, as nothing is tracked.
package com.adjust.sdk;

public class AdjustEvent {
    /**
     * Keeps neither token nor revenue, unlike Adjust, whose event carries both.
     */
    public AdjustEvent(String eventToken) {
    }

    public void setRevenue(double revenue, String currency) {
    }
}
