// Stand-in for an IronSource SDK internal (the SDK is not served here): the SDK object whose
// native-ad manager and placement configurations app/activity/DispatchRunnable kind 5 reads.
// There is no manager and no configuration.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.model.Placement;

public class z {
    public final Settings f = new Settings();

    public static z a() {
        return new z();
    }

    public Manager b() {
        return null;
    }

    /** Holds the ad-unit settings. */
    public static class Settings {
        public final AdUnits c = new AdUnits();
    }

    /** Holds the native-ad configurations. */
    public static class AdUnits {
        public NativeConfigurations a;
    }

    /** Placement configurations by name, and the default one. */
    public static class NativeConfigurations {
        public Object a(String placementName) {
            return null;
        }

        public Object b() {
            return null;
        }
    }

    /** The native-ad manager. */
    public static class Manager {
        public void a(LevelPlayNativeAd ad) {
        }

        public void a(Placement placement) {
        }
    }
}
