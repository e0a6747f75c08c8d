// Stand-in for an obfuscated SDK internal (not served here): the task that androidx/activity/k_2
// runs on it by default. It does nothing.
package le;

public class a_2 {
    public static void a(a_2 target) {
    }
}
