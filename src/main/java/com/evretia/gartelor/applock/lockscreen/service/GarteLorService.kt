/*
 * Runs for as long as it is started. onCreate builds every overlay once, ties each one's unlock
 * callback to unlock, wires the voice overlay's buttons and the forget links, and registers a
 * receiver for screen on and off. Each screen event calls lock, which reads the stored settings
 * afresh and shows one overlay. Unlocking from any overlay runs unlock, which removes them all and
 * stops recognition. isListening is the state that listen and unlock share.
 */
package com.evretia.gartelor.applock.lockscreen.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.IBinder
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.core.view.isVisible
import app.gartelor.ui.ViewClickListener
import app.gartelor.ui.VoiceRecognitionListener
import app.lockscreen.ui.OverlayViewManager
import app.lockscreen.ui.PatternOverlay
import app.lockscreen.ui.PinLockOverlay
import app.lockscreen.ui.WindowTimerPin
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.ForgetPasswordOverlay

/**
 * The lock service. While switched on it stays in the foreground and, each time the screen turns
 * off or on, covers it with the overlay of the lock that is set: the voice overlay (listening) if a
 * voice phrase is set, else the current-time PIN if that lock is on, else the PIN or the pattern
 * overlay. Opening any of them takes every overlay away.
 */
class GarteLorService : Service() {
    /** The "time_pin" preferences (check_timer_pin). */
    var sharedPreferences: SharedPreferences? = null
    /** The voice overlay. */
    lateinit var window: OverlayViewManager
    lateinit var windowTimerPin: WindowTimerPin
    var isListening = false
    private lateinit var pinLockOverlay: PinLockOverlay
    private lateinit var patternOverlay: PatternOverlay
    private lateinit var forgetPasswordOverlay: ForgetPasswordOverlay
    private var speechRecognizer: SpeechRecognizer? = null

    /**
     * Fires for both screen on and screen off, so lock runs when the screen goes off and again
     * when it comes on.
     */
    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            lock()
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        sharedPreferences = getSharedPreferences("time_pin", MODE_MULTI_PROCESS)
        window = OverlayViewManager(this)
        // Every overlay gets the same callback, so finishing any one of them clears all the others
        // too.
        windowTimerPin = WindowTimerPin(this) { unlock() }
        pinLockOverlay = PinLockOverlay(this) { unlock() }
        patternOverlay = PatternOverlay(this) { unlock() }
        forgetPasswordOverlay = ForgetPasswordOverlay(this) { unlock() }
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
        speechRecognizer?.setRecognitionListener(VoiceRecognitionListener(this))
        // A tap on the microphone restarts recognition through listen, which first cancels a
        // session that is still running.
        window.view?.findViewById<View>(R.id.imMicWindow)?.setOnClickListener { listen() }
        window.view?.findViewById<View>(R.id.tvOtherMethod)?.setOnClickListener(ViewClickListener(this, 0))
        // The forget link uses one id across the voice, PIN and pattern overlays. The ?. calls
        // skip any overlay whose view is null or has no such link.
        for (view in listOf(window.view, pinLockOverlay.overlayView, patternOverlay.overlayView)) {
            view?.findViewById<View>(R.id.tvForgetWindow)?.setOnClickListener { forgetPasswordOverlay.show() }
        }
        val filter = IntentFilter(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        // Registered last, after every lateinit overlay is assigned, so a screen event cannot
        // reach lock before the overlays exist.
        registerReceiver(screenReceiver, filter)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Started with startForegroundService, so it goes to the foreground at once.
        val notification = NotificationCompat.Builder(this, "channel_voice_lock_screen")
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .build()
        // Android requires a non-zero notification id for startForeground.
        startForeground(1, notification)
        // After a reboot the screen is already on, so the lock shows at once.
        if (intent?.getBooleanExtra("reboot", false) == true) {
            lock()
        }
        // START_STICKY lets the system recreate the service after killing it and call this again
        // with a null intent. The reboot check is then false, and no lock shows until the next
        // screen event.
        return START_STICKY
    }

    private fun lock() {
        // Every setting is read on each call, so a change made in the app applies at the next
        // screen event without restarting the service.
        val voice = getSharedPreferences("Input_data", MODE_MULTI_PROCESS).getBoolean("setup_voice_lock", false)
        // The PIN and current-time overlays go back to the voice overlay, so they offer a way back
        // only when it is under them.
        pinLockOverlay.overlayView?.findViewById<View>(R.id.tvBackPinWindow)?.isVisible = voice
        windowTimerPin.rootView?.findViewById<View>(R.id.tvBackPinTimer)?.isVisible = voice
        // Order of precedence: voice first, then the current-time PIN, then PIN or pattern.
        // Because of the == true, a null preferences object counts as check_timer_pin being off.
        when {
            voice -> {
                window.show()
                listen()
            }
            sharedPreferences?.getBoolean("check_timer_pin", false) == true -> windowTimerPin.show()
            else -> showLockScreen()
        }
    }

    /** Shows the PIN overlay if a PIN is set, else the pattern overlay if a pattern is set. */
    fun showLockScreen() {
        // When neither a PIN nor a pattern is set, no overlay is shown.
        if (getSharedPreferences("Input_data_pin_lock", MODE_MULTI_PROCESS).getBoolean("setup_pin_lock", false)) {
            pinLockOverlay.show()
        } else if (getSharedPreferences("password_pattern", MODE_MULTI_PROCESS).getBoolean("setup_pattern_lock", false)) {
            patternOverlay.show()
        }
    }

    private fun listen() {
        if (isListening) {
            speechRecognizer?.cancel()
        }
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        speechRecognizer?.startListening(intent)
        // Set as soon as listening is requested. In this class only unlock resets it, so a later
        // listen cancels before starting again.
        isListening = true
    }

    /** Takes every overlay away and stops listening. */
    private fun unlock() {
        window.removeOverlay()
        pinLockOverlay.removeOverlay()
        patternOverlay.removeOverlay()
        forgetPasswordOverlay.removeOverlay()
        windowTimerPin.dismiss()
        speechRecognizer?.cancel()
        isListening = false
    }

    override fun onDestroy() {
        // Unregistering first keeps a late screen event from showing an overlay while the service
        // is torn down.
        unregisterReceiver(screenReceiver)
        unlock()
        // Releases the recognizer after unlock has already cancelled it.
        speechRecognizer?.destroy()
        super.onDestroy()
    }
}
