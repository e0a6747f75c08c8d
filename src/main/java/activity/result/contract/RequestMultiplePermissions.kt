/*
 * Maps an array of permission names to whether each one is granted. createIntent packs the names
 * into an intent under a fixed action and extra. getSynchronousResult answers without launching
 * when the input is empty or every permission is already held, and otherwise returns null so the
 * request goes ahead. parseResult reads the names and grant codes back from the result intent and
 * pairs them by position.
 */
package activity.result.contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import java.io.Serializable

/**
 * An [ActivityResultContract] to request permissions.
 */
public class RequestMultiplePermissions :
    ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    /**
     * Example: for two permissions A and B with only A held, this returns null; with both held it
     * returns A=true, B=true.
     */
    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): ResultHolder<Map<String, Boolean>>? {
        if (input.isEmpty()) {
            return ResultHolder<Map<String, Boolean>>(emptyMap<String, Boolean>() as Serializable)
        }

        // Check if its granted beforehand
        val grantStates = BooleanArray(input.size) { index ->
            ContextCompat.checkSelfPermission(
                context,
                input[index]
            ) == PackageManager.PERMISSION_GRANTED
        }

        // If permissions are not granted we wait for the async result
        if (grantStates.any { granted -> !granted }) return null

        // Permissions already granted
        return ResultHolder<Map<String, Boolean>>(
            input.zip(grantStates.map { it }).toMap() as Serializable
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return emptyMap()
        }
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) {
            return emptyMap()
        }
        // zip stops at the shorter array, so extra names or codes are dropped, and a name given
        // twice keeps its last value in toMap.
        val result = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        return permissions.zip(result).toMap()
    }
}
