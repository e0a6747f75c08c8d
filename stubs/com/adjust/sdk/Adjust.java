// Stand-in for the Adjust SDK's entry point (the artifact would merge a provider and ad-id
// permissions into the app): tracks nothing.
package com.adjust.sdk;

public class Adjust {
    /**
     * Sends nothing, unlike the Adjust SDK, which reports the event to Adjust.
     */
    public static void trackEvent(AdjustEvent event) {
    }
}
