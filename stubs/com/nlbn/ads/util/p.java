// Stand-in for the ads wrapper's splash interstitial task (com.nlbn.ads, not served): shows no ad
// and moves on.
package com.nlbn.ads.util;

import android.app.Activity;

import app.ads.AdsProvider;
import rc.AdLoadCallback;

public class p implements Runnable {
    private final AdLoadCallback callback;

    public p(AdsProvider adManager, Activity activity, String adUnitId, AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) callback.onNextAction();
    }
}
