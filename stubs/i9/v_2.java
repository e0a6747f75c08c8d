// Stand-in for a Firebase components internal (not served here): the component container passed
// to android/support/v4/media/f_2.a.
package i9;

public class v_2 {
}
