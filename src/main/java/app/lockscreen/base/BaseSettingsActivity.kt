/*
 * Base activity for the lock settings screens, built on a subclass-supplied ViewBinding. onCreate
 * applies the stored language, inflates the binding, reads the "to_fragment" extra into
 * targetFragment, then calls initViews, initListeners and onContentReady in that order. The four
 * preference fields stay null until initPreferences runs, and until then every check method
 * returns false. openLockSetup uses targetFragment to choose which setup screen to open.
 */
package app.lockscreen.base

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.support.v4.media.f_2
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import com.evretia.gartelor.applock.lockscreen.view.ChangeTimerLockActivity
import com.evretia.gartelor.applock.lockscreen.view.CreateGarteLorActivity
import com.evretia.gartelor.applock.lockscreen.view.PatternCodeEstablishActivity
import com.evretia.gartelor.applock.lockscreen.view.PinCodeEstablishActivity
import java.util.Locale
import prefs.PreferenceUtils
import prefs.saveLastLock

abstract class BaseSettingsActivity<VB : ViewBinding> : AppCompatActivity() {
    companion object {
        const val DEFAULT_FRAGMENT = 0
    }

    /**
     * Assigned once in onCreate from createBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit  var binding: VB

    /**
     * Set to true in onStop and never reset to false in this class.
     */
    var stopped = false

    /**
     * All four stay null until initPreferences runs; the checks below use safe calls, so a null
     * field counts as "not set".
     */
    var inputPrefs: SharedPreferences? = null
    var pinPrefs: SharedPreferences? = null
    var patternPrefs: SharedPreferences? = null
    var timerPrefs: SharedPreferences? = null
    /**
     * Holds -1 when the intent has no "to_fragment" extra, which sends openLockSetup to its timer
     * branch.
     */
    var targetFragment = -1

    abstract fun createBinding(): VB

    /**
     * Called after the content view is set, before [initListeners] and [onContentReady].
     */
    open fun initViews() {}

    /** Attaches click listeners. Called between [initViews] and [onContentReady]. */
    open fun initListeners() {}

    /** Called after [initViews] and [initListeners]. */
    open fun onContentReady() {}

    /**
     * The locale is applied before super.onCreate and before the content view is inflated, so the
     * layout is built with the stored language.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Hide the navigation bar in sticky immersive mode.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        // Apply stored locale
        val sharedPreferences = getSharedPreferences("data_language_app", MODE_MULTI_PROCESS)
        val config = resources.configuration
        // Falls back to "en" when no language code has been stored.
        val lang = sharedPreferences.getString("code_language", "en")
        config.setLocale(lang?.let { Locale(it) })
        createConfigurationContext(config)
        resources.updateConfiguration(config, resources.displayMetrics)

        super.onCreate(savedInstanceState)

        // Inflate binding and set content view
        binding = createBinding()
        setContentView(binding.root)

        // Read intent extras and log
        targetFragment = intent.getIntExtra("to_fragment", -1)
        Log.d(this::class.java.name, "onCreate()...")

        // init functions
        initViews()
        initListeners()
        onContentReady()
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    /**
     * Runs on every focus gain, so the navigation bar is hidden again each time the window comes
     * back into focus; it is final, so subclasses cannot override it.
     */
    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            window?.apply {
                val decorView = window.decorView
                WindowCompat.setDecorFitsSystemWindows(window, true)
                WindowInsetsControllerCompat(window, decorView).hide(WindowInsetsCompat.Type.navigationBars())
            }
        }
    }

    /**
     * True if any stored voice, PIN or pattern input is non-empty, or the timer flag is set; for
     * example, with only "check_timer_pin" true this returns true while hasStoredCredentials
     * returns false.
     */
    fun shouldSkipSetup(): Boolean {
        return inputPrefs?.getString("input", "").isNullOrEmpty().not() ||
                pinPrefs?.getString("input_pin_lock", "").isNullOrEmpty().not() ||
                patternPrefs?.getString("input_pattern", "").isNullOrEmpty().not() ||
                timerPrefs?.getBoolean("check_timer_pin", false) == true
    }

    /**
     * Same as shouldSkipSetup but ignores the timer flag.
     */
    fun hasStoredCredentials(): Boolean {
        return inputPrefs?.getString("input", "").isNullOrEmpty().not() ||
                pinPrefs?.getString("input_pin_lock", "").isNullOrEmpty().not() ||
                patternPrefs?.getString("input_pattern", "").isNullOrEmpty().not()
    }

    /**
     * Must run before the check methods, or they read null fields and return false.
     */
    fun initPreferences() {
        inputPrefs = PreferenceUtils.getPreferences(this, "Input_data")
        pinPrefs = PreferenceUtils.getPreferences(this, "Input_data_pin_lock")
        patternPrefs = PreferenceUtils.getPreferences(this, "password_pattern")
        timerPrefs = PreferenceUtils.getPreferences(this, "time_pin")
    }

    /**
     * Reads the setup_* flags rather than the stored input strings; a missing key defaults to
     * false.
     */
    fun isAnyLockEnabled(): Boolean {
        return inputPrefs?.getBoolean("setup_voice_lock", false) == true ||
                pinPrefs?.getBoolean("setup_pin_lock", false) == true ||
                patternPrefs?.getBoolean("setup_pattern_lock", false) == true ||
                timerPrefs?.getBoolean("check_timer_pin", false) == true
    }

    /**
     * Values 0, 1 and 2 open the voice, PIN and pattern setup screens; any other value, including
     * the default -1, takes the timer branch.
     */
    fun openLockSetup() {
        when (targetFragment) {
            0 -> startActivity(Intent(this, CreateGarteLorActivity::class.java))
            1 -> startActivity(Intent(this, PinCodeEstablishActivity::class.java))
            2 -> startActivity(Intent(this, PatternCodeEstablishActivity::class.java))
            else -> {
                // Loads "time_pin" directly when initPreferences has not run, so the timer updates
                // still have a target.
                if (timerPrefs == null) {
                    timerPrefs = getSharedPreferences("time_pin", MODE_MULTI_PROCESS)
                }
                // The updates run before ChangeTimerLockActivity is started; the timer becomes the
                // last lock.
                timerPrefs?.let { f_2.f(it, "<this>", "editMe", "is_first_set_current_time", false) }
                timerPrefs?.let { f_2.f(it, "<this>", "editMe", "check_timer_pin", true) }
                PreferenceUtils.getPreferences(this, "Input_data").saveLastLock(3)
                startActivity(Intent(this, ChangeTimerLockActivity::class.java))
            }
        }
    }
}
