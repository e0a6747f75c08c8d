package activity.result.contract

import android.content.Intent
import androidx.activity.ComponentActivity
import java.io.Serializable

/**
 * Defines a type contract for launching an activity for result: [createIntent] turns an
 * [Input] into an [Intent] to launch, and [parseResult] turns the returned result into an [Output].
 *
 * @param Input        type that the contract takes in order to create the Intent
 * @param Output       type that [parseResult] will parse.
 */
public abstract class ActivityResultContract<Input, Output> {
    /**
     * Holder for the synchronous result.
     */
    class ResultHolder<T : Any?>(value: Serializable) {
        /**
         * Erasure makes this cast unchecked; a value of the wrong type only fails where it is read
         * as T.
         */
        @Suppress("UNCHECKED_CAST")
        val value: T = value as T
    }

    /**
     * Create an intent that can be used to start an Activity for result
     * expecting result data to be return by [parseResult].
     *
     * @param context invoking activity
     * @param input the input needed to create the intent
     * @return an intent to launch
     */
    public abstract fun createIntent(
        context: ComponentActivity,
        input: Input
    ): Intent

    /**
     * Returns the parsed result of the Activity.
     *
     * @param resultCode the resultCode or a custom value if the Contract supports multiple signals
     * @param intent an intent containing the result data
     * @return parsed output value
     */
    public abstract fun parseResult(resultCode: Int, intent: Intent?): Output

    /**
     * Provide a synchronous effective result for this contract.
     *
     * @param context invoked in this context
     * @param input for the Activity Result Contract
     * @return an Activity Result Contracts' ResultHolder or null for asynchronous
     */
    public open fun getSynchronousResult(
        context: ComponentActivity,
        input: Input
    ): ResultHolder<Output>? {
        // Null means no shortcut: the caller must launch the intent and wait for parseResult.
        return null
    }
}
