// Stand-in for the ads wrapper's splash "no ad" task (com.nlbn.ads, not served): moves on.
package com.nlbn.ads.util;

import rc.AdLoadCallback;

public class o_2 implements Runnable {
    private final AdLoadCallback callback;

    public o_2(AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) callback.onNextAction();
    }
}
