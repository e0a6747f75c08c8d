// Stand-in for an obfuscated SDK internal (not served here): the task that androidx/activity/k_2
// runs on it. It does nothing.
package tc;

public class a_2 {
    public void d() {
    }
}
