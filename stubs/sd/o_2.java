// Stand-in for an obfuscated SDK internal (not served here): the two tasks that
// androidx/activity/j_2 and k_2 run on it. They do nothing.
package sd;

public class o_2 {
    /** Holds the tasks. */
    public static class a {
        public static void c(o_2 target) {
        }

        public static void d(o_2 target) {
        }
    }
}
