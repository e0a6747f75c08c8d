// Stand-in for a Crashlytics internal (not served here): the process details that
// app/crashlytics/ProcessDetailsHelper builds (a_2 is the builder) and reads the pid of (b()).
package q9;

public class t_2 extends f0_2.e.d_2.a_2.c_2 {
    private final int pid;

    t_2(int pid) {
        this.pid = pid;
    }

    public int b() {
        return pid;
    }

    /** Builder: a process name, b pid, c importance, d default-process flag. */
    public static class a_2 {
        public String a;
        public Integer b;
        public Integer c;
        public Boolean d;

        public t_2 a() {
            return new t_2(b);
        }
    }
}
