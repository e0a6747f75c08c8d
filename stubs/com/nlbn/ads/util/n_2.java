// Stand-in for the ads wrapper's splash hand-off task (com.nlbn.ads, not served): moves on.
package com.nlbn.ads.util;

import android.app.Activity;

import rc.AdLoadCallback;
import v3.NativeAdCallback;

public class n_2 implements Runnable {
    private final AdLoadCallback callback;

    public n_2(Activity activity, AdLoadCallback callback, NativeAdCallback adManager) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) callback.onNextAction();
    }
}
