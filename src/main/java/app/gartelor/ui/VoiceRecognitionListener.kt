/*
 * Handles speech recognizer callbacks for the lock service's voice window, and most callbacks only
 * log. An error restarts the ripple, clears the listening flag and shows a message in the
 * R.id.tvTitle view. A final result is compared with the phrase stored under "input" in the
 * "Input_data" preferences. A match removes the overlay, and a miss shows a retry message in the
 * same title view.
 */
package app.gartelor.ui

import android.content.Context
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.util.Log
import android.widget.TextView
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.service.GarteLorService

class VoiceRecognitionListener(
    private val service: GarteLorService
) : RecognitionListener {
    override fun onEvent(eventType: Int, params: Bundle?) {
        Log.d("robin", "onEvent()...")
    }

    override fun onBeginningOfSpeech() {
        Log.e("robin", "onBeginningOfSpeech")
    }

    override fun onBufferReceived(buffer: ByteArray?) {
        Log.e("robin", "onBufferReceived")
    }

    override fun onEndOfSpeech() {
        Log.e("robin", "onEndOfSpeech")
    }

    override fun onError(error: Int) {
        Log.e("robin", "Error listening for speech: $error")
        // These two steps run before the message lookup, so they happen even when the context or
        // title view is null.
        service.window.scheduleRippleStart()
        service.isListening = false

        // Codes 1 to 9 match SpeechRecognizer's ERROR_* constants, from network timeout to
        // insufficient permissions. Any other code gets the generic did-not-understand text.
        val errorListening = when (error) {
            1 -> service.window.context?.getString(R.string.netword_timeout)
            2 -> service.window.context?.getString(R.string.netword_error)
            3 -> service.window.context?.getString(R.string.audio_recording)
            4 -> service.window.context?.getString(R.string.error_from_service)
            5 -> service.window.context?.getString(R.string.client_side)
            6 -> service.window.context?.getString(R.string.no_speech_input)
            7 -> service.window.context?.getString(R.string.no_match)
            8 -> service.window.context?.getString(R.string.recognition_service)
            9 -> service.window.context?.getString(R.string.insufficient_permission)
            else -> service.window.context?.getString(R.string.did_not_understand)
        }

        val tvError = service.window.view?.findViewById<TextView>(R.id.tvTitle)
        // A null context gives a null message, and the title is then left unchanged.
        if (!errorListening.isNullOrBlank() && tvError != null) {
            tvError.text = errorListening.toString()
        }
    }

    override fun onPartialResults(results: Bundle?) {
        val recognized = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        val unstable = results?.getStringArrayList("android.speech.extra.UNSTABLE_TEXT")
        val recognizedText = recognized?.get(0) ?: ""
        val unstableText = unstable?.get(0)
        val result = recognizedText + unstableText
        Log.d("robin", "onPartialResults()..." + (if (result.isNullOrEmpty()) "empty" else "received") + " ")
    }

    override fun onReadyForSpeech(params: Bundle?) {
        Log.e("robin", "onReadyForSpeech")
    }

    override fun onResults(result: Bundle?) {
        Log.e("robin", "onResult")
        val sharedPreferences =
            service.applicationContext.getSharedPreferences("Input_data", Context.MODE_MULTI_PROCESS)
        // The phrase is re-read on every result and lowercased, and a missing key gives an empty
        // string.
        val input = sharedPreferences.getString("input", "")?.lowercase()
        val listResult = result?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        // the lowercased copy is not used further
        listResult?.map { it.lowercase() }
        Log.d("robin", "onResults()..." + (listResult?.size ?: 0))
        if (listResult == null) {
            println("No voice results")
        } else {
            // The loop does not stop at a match, so every candidate is compared and the ripple is
            // scheduled once per candidate.
            for (matched in listResult) {
                service.window.scheduleRippleStart()

                // Case is ignored, so a spoken "Open Door" matches a stored "open door".
                if (matched.toString().equals(input, ignoreCase = true)) {
                    service.window.removeOverlay()
                } else {
                    val tvTitle = service.window.view?.findViewById<TextView>(R.id.tvTitle)
                    if (tvTitle == null) {
                        continue
                    }
                    tvTitle.text = service.getString(R.string.sorry_password_voice)
                }
            }
        }
    }

    override fun onRmsChanged(rmsdB: Float) {
        Log.e("robin", "onRmsChanged")
    }
}
