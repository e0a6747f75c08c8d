// Stand-in for Crashlytics' native component proxy (not served here): holds the component that
// app/activity/CallbackAdapter sets.
package app.crashlytics;

import java.util.concurrent.atomic.AtomicReference;

public class NativeComponentProxy {
    public final AtomicReference<NativeComponent> availableNativeComponent = new AtomicReference<>();
}
