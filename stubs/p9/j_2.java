// Stand-in for a Crashlytics internal (not served here): the rollout assignment type of
// app/crashlytics/RolloutsStateUpdater, with the static field it reads.
package p9;

public abstract class j_2 {
    public static Object a;
}
