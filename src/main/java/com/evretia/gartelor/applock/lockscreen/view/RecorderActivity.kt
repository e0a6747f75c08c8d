/*
 * Drives one speech-recognition round. onContentReady launches the recognizer, and
 * speechLauncher's callback checks and saves the phrase. The dialog's dismissal then moves on to
 * the main screen. Taps on the microphone start more rounds with the same intent, and each
 * answered round overwrites the stored phrase.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import app.lockscreen.base.BaseSettingsActivity
import app.lockscreen.ui.ImportantDialogFragment
import app.ui.binding.ItemSettingsBinding
import com.evretia.gartelor.applock.lockscreen.R

/**
 * Records the voice password with the platform's speech recognizer. The top result is stored in
 * Input_data ("input", with the voice lock set up and last_lock 0), where the lock screen and the
 * voice validator read it, and reported in ImportantDialogFragment; closing that opens MainActivity.
 */
class RecorderActivity : BaseSettingsActivity<ItemSettingsBinding>() {

    /**
     * A cancelled or empty recognition stores nothing; the microphone can be tapped again.
     */
    private val speechLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val phrase = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
            // Both checks must pass: a missing results list, an empty one or a blank top entry
            // leaves phrase null or blank.
            if (result.resultCode == RESULT_OK && !phrase.isNullOrBlank()) {
                // commit writes synchronously, so the phrase is on disk before the dialog or the
                // next screen can read it.
                getSharedPreferences("Input_data", MODE_MULTI_PROCESS).edit()
                    .putString("input", phrase)
                    .putBoolean("setup_voice_lock", true)
                    .putInt("last_lock", 0)
                    .commit()
                val dialog = ImportantDialogFragment()
                // The callback is set before show, so dismissal always has it; it starts
                // MainActivity and closes this screen.
                dialog.onDismiss = {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
                dialog.show(supportFragmentManager, null)
            }
        }

    override fun createBinding(): ItemSettingsBinding {
        val view = layoutInflater.inflate(R.layout.activity_recorder, null, false) as ConstraintLayout
        // The binding is built by hand from the recorder layout's views rather than inflated by
        // the binding class.
        return ItemSettingsBinding(view, view.findViewById(R.id.imMicRecorder), view, view.findViewById(R.id.tvRecorder))
    }

    override fun initListeners() {
        binding.imageIcon.setOnClickListener { listen() }
    }

    /** Listening starts at once, so the microphone tap that opened this screen is enough. */
    override fun onContentReady() {
        listen()
    }

    private fun listen() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.say_your_voice_password))
        // Without a speech recognizer on the device nothing opens and the screen stays as it is.
        try {
            // speechLauncher was registered while the activity was being constructed, as the
            // result API requires, so launching it from any later callback is allowed.
            speechLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
