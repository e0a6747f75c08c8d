/*
 * Parses per-event restrictive parameter rules from a JSON string and answers which rule type
 * applies to an event parameter. loadRules takes that string from the m field of p.h's result for
 * the current application id, then rebuilds rules and processEventNames. getMatchedRuleType only
 * sees what the last load added. Both methods return early when CrashShieldHandler.isShielded
 * reports this object.
 */
package app.analytics

import android.util.Log
import app.crashshield.CrashShieldHandler
import app.sdk.SdkSettings
import com.facebook.internal.p
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

object RestrictiveParamManager {
    val TAG: String? = RestrictiveParamManager::class.java.canonicalName
    var enabled = false

    val rules: MutableList<RestrictiveRule> = ArrayList()

    /**
     * CopyOnWriteArraySet lets readers iterate a snapshot while loadRules clears and refills the
     * set.
     */
    val processEventNames: MutableSet<String> = CopyOnWriteArraySet()

    fun getMatchedRuleType(eventName: String?, paramName: String?): String? {
        if (CrashShieldHandler.isShielded(this)) {
            return null
        }
        try {
            // Iterates a copy, so changes loadRules makes meanwhile don't affect this loop; the
            // first rule for eventName that lists paramName wins, e.g. rule purchase with {email:
            // pii} gives pii for (purchase, email).
            for (rule in ArrayList(rules)) {
                if (rule != null && eventName == rule.eventName) {
                    for (name in rule.restrictiveParams.keys) {
                        if (paramName == name) {
                            return rule.restrictiveParams[name]
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "getMatchedRuleType failed", e)
        } catch (t: Throwable) {
            CrashShieldHandler.reportCrash(this, t)
        }
        return null
    }

    fun loadRules() {
        if (CrashShieldHandler.isShielded(this)) {
            return
        }
        try {
            val applicationId = SdkSettings.getApplicationId()
            val settings = p.h(applicationId, false)
            if (settings == null) {
                return
            }
            val rawRestrictiveParamRules = settings.m
            if (rawRestrictiveParamRules == null || rawRestrictiveParamRules.length == 0) {
                return
            }
            val restrictiveParamJson = JSONObject(rawRestrictiveParamRules)
            // Cleared only after the JSON has parsed, so a malformed string keeps the old rules;
            // an exception later in the loop leaves them partly rebuilt.
            rules.clear()
            processEventNames.clear()
            for (key in restrictiveParamJson.keys()) {
                val rule = restrictiveParamJson.getJSONObject(key) ?: continue
                val restrictiveParams = rule.optJSONObject("restrictive_param")
                val parsedRestrictiveParamRule = RestrictiveRule(key, HashMap())
                // A rule without restrictive_param is not added to rules, yet its event name is
                // still registered below when process_event_name is present.
                if (restrictiveParams != null) {
                    parsedRestrictiveParamRule.restrictiveParams =
                        restrictiveParams.keys().asSequence().associateWith { restrictiveParams.optString(it) }
                    rules.add(parsedRestrictiveParamRule)
                }
                if (rule.has("process_event_name")) {
                    processEventNames.add(parsedRestrictiveParamRule.eventName)
                }
            }
        } catch (e: Exception) {
            // swallow
        } catch (t: Throwable) {
            CrashShieldHandler.reportCrash(this, t)
        }
    }

    class RestrictiveRule(
        var eventName: String,
        var restrictiveParams: Map<String, String>
    )
}
