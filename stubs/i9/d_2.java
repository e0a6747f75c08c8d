// Stand-in for a Firebase components internal (not served here): the component factory that
// android/support/v4/media/f_2 implements.
package i9;

public interface d_2 {
    Object a(v_2 container);
}
