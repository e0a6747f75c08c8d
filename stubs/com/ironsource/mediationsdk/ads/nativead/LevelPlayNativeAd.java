// Stand-in for IronSource's LevelPlayNativeAd (the SDK is not served here): the fields that
// app/activity/DispatchRunnable kind 5 reads and writes.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.z;
import java.util.concurrent.atomic.AtomicBoolean;

public class LevelPlayNativeAd {
    public final AtomicBoolean g = new AtomicBoolean();
    public z.Manager d;
    public String a;
    public Placement b;
    public Listener c;

    /** The load listener. */
    public interface Listener {
        void onAdLoadFailed(LevelPlayNativeAd ad, IronSourceError error);
    }
}
