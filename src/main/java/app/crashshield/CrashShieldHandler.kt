/*
 * Remembers which objects have crashed and, when allowed, reports each crash. reportCrash adds the
 * object to a weakly keyed set that isShielded reads, so an object stays shielded until it is
 * garbage collected. Turning enabled off stops new entries but leaves existing ones shielded.
 */
package app.crashshield

import app.sdk.SdkSettings
import db.ExceptionHandler
import java.util.Collections
import java.util.WeakHashMap
import reporting.CrashReport

object CrashShieldHandler {

    /** Whether the shield is enabled. */
    @JvmField
    var enabled = false

    /**
     * Objects that have crashed. The shield is active for an object if it is in this set. Uses a weak set so that
     * the objects can still be garbage collected.
     */
    @JvmField
    val shieldedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    /** Report a crash from [obj]. Sets the shield for that object. */
    @JvmStatic
    fun reportCrash(obj: Any, e: Throwable?) {
        // While disabled, objects are not added to the shield and nothing is reported.
        if (!enabled) return
        // A second crash from the same object leaves the set unchanged but, with reporting on, is
        // reported again.
        shieldedObjects.add(obj)
        // The object is shielded even when reporting is off; only the report is gated.
        if (SdkSettings.isReportingEnabled()) {
            ExceptionHandler.handle(e)
            CrashReport(e, CrashReport.Type.CrashShield).save()
        }
    }

    /** Whether [obj] is shielded. */
    @JvmStatic
    fun isShielded(obj: Any): Boolean = shieldedObjects.contains(obj)
}
