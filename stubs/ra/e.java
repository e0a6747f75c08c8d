// Stand-in for a Firebase Remote Config reader (renamed; firebase-config not served): nothing is
// fetched, so every number is 0.
package ra;

public class e {
    private static final e instance = new e();

    public static e b() {
        return instance;
    }

    public long c(String key) {
        return 0L;
    }
}
