// Stand-in for Facebook's exception analyzer (not served here): told of a crash by
// app/crashshield/CrashShieldHandler. It does nothing.
package db;

public class ExceptionHandler {
    public static void handle(Throwable e) {
    }
}
