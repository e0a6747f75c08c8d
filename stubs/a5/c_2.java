// Stand-in for a Facebook SDK internal (the SDK is not served here): the manager whose task
// androidx/activity/k_2 kind 7 runs. It does nothing.
package a5;

public class c_2 {
    public void b() {
    }
}
