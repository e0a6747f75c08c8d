// Stand-in for a Facebook SDK internal (the SDK is not served here): the emulator check that
// androidx/activity/j_2 kind 9 reads.
package f5;

public class e {
    public static boolean c() {
        return false;
    }
}
