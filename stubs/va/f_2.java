// Stand-in for a Firebase interop internal (not served here): the rollouts subscriber that
// app/crashlytics/RolloutsStateUpdater implements.
package va;

public interface f_2 {
    void a(e rolloutsState);
}
