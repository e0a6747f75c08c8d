// Stand-in for Facebook's SDK settings (not served here): what
// app/crashshield/CrashShieldHandler and app/analytics/RestrictiveParamManager read. Reporting is
// off and there is no app id.
package app.sdk;

public class SdkSettings {
    public static boolean isReportingEnabled() {
        return false;
    }

    public static String getApplicationId() {
        return "";
    }
}
