/*
 * Converts each rollout assignment in the incoming state into a b_2 record, cutting parameter keys
 * to 256 characters. The list goes to userMetadata.f, and only when f.b reports a change are the
 * assignments read back and passed, wrapped in l_2, to userMetadata.b.
 */
package app.crashlytics

import android.util.Log
import p9.b_2
import p9.j_2
import p9.l_2
import p9.m_2
import va.e
import va.f_2

class RolloutsStateUpdater(val userMetadata: m_2) : f_2 {
  override fun a(rolloutsState: e) {
    val rolloutAssignmentDatas: List<j_2> = rolloutsState.a().map {
      val rolloutId = it.c()
      val variantId = it.a()
      val parameterKey = it.b()
      val parameterValue = it.e()
      val templateVersion = it.d()

      // reads j_2's static field; the value is not used
      j_2.a
      // A 300-character key keeps its first 256 characters, while keys of 256 or fewer pass
      // unchanged.
      val truncatedParamKey =
        if (parameterKey.length > 256) parameterKey.substring(0, 256) else parameterKey

      b_2(
        rolloutId,
        variantId,
        truncatedParamKey,
        parameterValue,
        templateVersion
      )
    }

    // Storing and reading back happen under one lock on f, so the list read is the one this call
    // stored whenever other writers also lock on f.
    synchronized(userMetadata.f) {
      val rolloutAssignmentsUpdated =
        userMetadata.f.b(rolloutAssignmentDatas)
      if (rolloutAssignmentsUpdated) {
        val assignments = userMetadata.f.a()
        userMetadata.b.a(l_2(userMetadata, assignments))
      }
    }

    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
    }
  }
}
