// Stand-in for Crashlytics' native component (not served here): the value
// app/activity/CallbackAdapter stores.
package app.crashlytics;

public class NativeComponent {
}
