// Stand-in for an obfuscated SDK internal (not served here): the two tasks that
// androidx/activity/j_2 and k_2 run on it. They do nothing.
package fe;

public class e {
    public static void c(e target) {
    }

    public static void e(e target) {
    }
}
