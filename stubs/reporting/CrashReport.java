// Stand-in for Facebook's instrument data (not served here): the crash report that
// app/crashshield/CrashShieldHandler saves. It saves nothing.
package reporting;

public class CrashReport {
    public CrashReport(Throwable e, Type type) {
    }

    public void save() {
    }

    /** The kind of report. */
    public enum Type {
        CrashShield
    }
}
