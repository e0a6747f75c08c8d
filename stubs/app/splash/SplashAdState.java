// Stand-in for the ads wrapper's splash state (not served here): app/activity/DispatchRunnable
// kind 8 creates one when a splash interstitial is due, which never happens here.
package app.splash;

public class SplashAdState {
    public static SplashAdState instance;
}
