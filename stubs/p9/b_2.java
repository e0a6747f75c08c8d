// Stand-in for a Crashlytics internal (not served here): the rollout assignment that
// app/crashlytics/RolloutsStateUpdater builds.
package p9;

public class b_2 extends j_2 {
    public b_2(String rolloutId, String variantId, String parameterKey, String parameterValue,
            long templateVersion) {
    }
}
