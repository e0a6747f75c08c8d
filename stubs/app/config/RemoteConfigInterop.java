// Stand-in for Firebase Remote Config's interop (not served here): takes the rollouts subscriber
// from app/delegate/DelegatingCallback. It keeps nothing.
package app.config;

import app.crashlytics.RolloutsStateUpdater;

public class RemoteConfigInterop {
    public void registerRolloutsSubscriber(RolloutsStateUpdater subscriber) {
    }
}
