/*
 * Runs the security-question screen, used both for first set-up and for recovering a forgotten
 * lock. createBinding inflates the layout and checks every required view. initViews then fills a
 * QuestionAdapter from the questions string array, hides the keyboard and the navigation bar, and
 * wires the submit control to AnswerClickListener. initViews also opens the "Input_data"
 * preferences that saveLockType later force-unwraps, so saveLockType must not run before
 * initViews. A native ad goes into frNativeAds, taken either from the cached AdState.nativeAll or
 * from a fresh request, and onResume repeats this after the activity has been stopped.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.evretia.gartelor.applock.lockscreen.R
import app.ui.binding.ActivitySecurityQuestionBinding
import androidx.viewbinding.ViewBindings
import prefs.LockPreferences
import app.lockscreen.NetworkUtils
import app.lockscreen.ui.AnswerClickListener
import app.lockscreen.ui.FocusKeyboardListener
import app.lockscreen.ui.KeyboardLayoutListener
import app.lockscreen.ui.QuestionAdapter
import app.lockscreen.base.BaseSettingsActivity
import v3.NativeAdCallback
import app.lockscreen.AdState

class SecurityQuestionActivity : BaseSettingsActivity<ActivitySecurityQuestionBinding>() {
    /**
     * Filled from the "key_lock" extra in initViews; it stays -1 when that extra is absent.
     */
    var pinState = -1
    var patternState = -1
    override fun onResume() {
        super.onResume()
        // The ad is reloaded only after a stop, and the flag is cleared first, so a second resume
        // without another stop makes no new request.
        if (stopped){
            stopped = false
            loadNativeAd()
        }
    }
    /**
     * Replaced in initViews by a new list built from R.array.questions; the adapter is given this
     * same list object.
     */
    var questions: ArrayList<String> = ArrayList()
    override fun createBinding(): ActivitySecurityQuestionBinding {
            // Binds the layout's views, failing on the first one that is missing
            val view = layoutInflater.inflate(R.layout.activity_security_question, null, false)
            // missingId is moved forward before each lookup, so when a lookup returns null the
            // exception names exactly that view; for example, an absent tvAnswer yields the
            // resource name of R.id.tvAnswer.
            var missingId = R.id.btnSubmit
            val btnSubmit = ViewBindings.findChildViewById(view, R.id.btnSubmit) as TextView?
            if (btnSubmit != null) {
                missingId = R.id.fr_native_ads
                val frNativeAds = ViewBindings.findChildViewById(view, R.id.fr_native_ads) as FrameLayout?
                if (frNativeAds != null) {
                    missingId = R.id.lytView
                    val lytView = ViewBindings.findChildViewById(view, R.id.lytView) as View?
                    if (lytView != null) {
                        missingId = R.id.rl_native
                        val rlNative = ViewBindings.findChildViewById(view, R.id.rl_native) as RelativeLayout?
                        if (rlNative != null) {
                            missingId = R.id.tvAnswer
                            val tvAnswer = ViewBindings.findChildViewById(view, R.id.tvAnswer) as EditText?
                            if (tvAnswer != null) {
                                missingId = R.id.tvSecurityQuestion
                                // tvSecurityQuestion and txtDes are only checked for presence and
                                // are not passed to the binding constructor.
                                if ((ViewBindings.findChildViewById(view, R.id.tvSecurityQuestion) as TextView?) != null) {
                                    missingId = R.id.tvTitleSelectRecoveryQuestion
                                    val tvTitleSelectRecoveryQuestion =
                                        ViewBindings.findChildViewById(view, R.id.tvTitleSelectRecoveryQuestion) as TextView?
                                    if (tvTitleSelectRecoveryQuestion != null) {
                                        missingId = R.id.txtDes
                                        if ((ViewBindings.findChildViewById(view, R.id.txtDes) as TextView?) != null) {
                                            return ActivitySecurityQuestionBinding(
                                                view as ConstraintLayout, btnSubmit, frNativeAds, lytView,
                                                rlNative, tvAnswer, tvTitleSelectRecoveryQuestion
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a check above failed, because the one fully successful path
            // returns.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

    /**
     * Null until initViews opens "Input_data"; saveLockType dereferences it with !!, so calling
     * saveLockType earlier throws a NullPointerException.
     */
    var inputPrefs2: SharedPreferences? = null

    override fun initViews() {
        // Sent as "key_lock" by the validators after the third wrong try: the lock to reset.
        pinState = intent.getIntExtra("key_lock", -1)
        binding.subtitleText.visibility = View.VISIBLE
        questionAdapter = QuestionAdapter()
        // The spread copies the resource array into a new ArrayList; notifyDataSetChanged then
        // lets any attached list redraw with the full set of questions.
        questions = ArrayList(listOf(*resources.getStringArray(R.array.questions)))
        questionAdapter.questions = questions
        questionAdapter.notifyDataSetChanged()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(this)
        }
        // Flag 0 hides the keyboard with no extra conditions; the window token comes from the
        // focused view or, failing that, from the new View.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        val window: Window = window
        WindowCompat.setDecorFitsSystemWindows(window, true)
        // The insets controller is bound to the same view used for the keyboard token, and the
        // navigation bar is hidden while the content still fits the system windows.
        val windowInsetsController = WindowCompat.getInsetsController(window, view)
        // Hide the navigation bars
        windowInsetsController?.hide(WindowInsetsCompat.Type.navigationBars())

        // This set is kept in a field for saveLockType, while answerPrefs stays local and goes
        // only to AnswerClickListener.
        inputPrefs2 = getSharedPreferences("Input_data",  Context.MODE_MULTI_PROCESS)
        val answerPrefs = getSharedPreferences("answer_data", Context.MODE_MULTI_PROCESS)
        binding.subtitleText.setOnClickListener(SetupClickListener(this, 3))
        binding.titleText.setOnClickListener {
            // The raw text length is counted, spaces included: "ab" (2) shows the answer_small
            // toast, while "abc" or "  a" (3) goes on to the listener.
            if (binding.searchInput.text.toString().length < 3) {
                Toast.makeText(this, getString(R.string.answer_small), Toast.LENGTH_SHORT).show()
            } else {
                // AnswerClickListener mode 1 needs a chosen question, then stores the question and
                // answer (first set-up) or checks them and resets the forgotten lock (recovery).
                AnswerClickListener(1, this, answerPrefs).onClick(it)
            }
        }
        initPreferences()
        // The ad is shown only when k() is true and AdState.isLoadNativeQuestion is set; otherwise
        // the ad frame is emptied and relativeContent is hidden.
        if (NativeAdCallback.getAdManager().k() && AdState.isLoadNativeQuestion) {
            loadNativeAd()
        } else {
            binding.frNativeAds.removeAllViews()
            binding.relativeContent.visibility = View.GONE
        }
    }

    override fun initListeners() {
        val keyboardLayoutListener = KeyboardLayoutListener(this)
        binding.searchInput.onFocusChangeListener = FocusKeyboardListener(this, keyboardLayoutListener)
    }

    // Stores which kind of lock is currently configured
    fun saveLockType() {
        val sp1 = inputPrefs2!!
        val pinKey = pinPrefs?.getString("input_pin_lock", "")
        // The checks run in a fixed order: PIN, pattern, "input", then the timer flag. If both a
        // PIN and a pattern are stored, the result is 1. When nothing is stored, the result is -1
        // only if is_first_set_current_time is stored as false; it is 3 when that flag is true or
        // missing, or when timerPrefs is null. A null pinPrefs gives a null pinKey, which counts
        // as empty.
        val type: Int = if (!pinKey.isNullOrEmpty()) {
            1
        } else if (!patternPrefs?.getString("input_pattern", "").isNullOrEmpty()) {
            2
        } else if (!inputPrefs?.getString("input", "").isNullOrEmpty()) {
            0
        } else if (timerPrefs?.getBoolean("is_first_set_current_time", true) == false) {
            -1
        } else {
            3
        }
        LockPreferences.setLockType(sp1, type)
    }

    fun loadNativeAd() {
        // A cached AdState.nativeAll is shown without checking the network; a new request needs
        // both a network connection and e.f(this).c() to be true.
        if (AdState.nativeAll == null) {
            if (NetworkUtils.isNetworkAvailable(this) && com.nlbn.ads.util.e.f(this).c()) {
                val adManager = NativeAdCallback.getAdManager()
                val adUnitId = getString(R.string.native_all)
                adManager.n(this, object : NativeAdCallback() {
                    // On failure the frame is hidden as well as emptied, so no blank space is left
                    // for the ad.
                    override fun onAdFailedToLoad() {
                        binding.frNativeAds.visibility = View.GONE
                        binding.frNativeAds.removeAllViews()
                    }

                    override fun onNativeAdLoaded(ad: NativeAd) {

                        // k() selects between the full-media and the normal small template, and
                        // the cached path below makes the same choice.
                        val adView = if (NativeAdCallback.getAdManager().k()){
                            LayoutInflater.from(this@SecurityQuestionActivity).inflate(R.layout.layout_native_small_media_full_ads, null) as NativeAdView
                        }else{
                            LayoutInflater.from(this@SecurityQuestionActivity).inflate(R.layout.layout_native_small_media_normal, null) as NativeAdView
                        }

                        // Clearing first keeps at most one ad view in the frame when onResume
                        // reloads.
                        binding.frNativeAds.removeAllViews()
                        binding.frNativeAds.addView(adView)
                        NativeAdCallback.getAdManager().o(ad, adView)
                    }
                }, adUnitId)
            } else {
                // With no network or a false c(), the frame is hidden without any request.
                binding.frNativeAds.visibility = View.GONE
                binding.frNativeAds.removeAllViews()
            }
        } else {
            val adView = if (NativeAdCallback.getAdManager().k()){
                LayoutInflater.from(this).inflate(R.layout.layout_native_small_media_full_ads, null) as NativeAdView
            }else{
                LayoutInflater.from(this).inflate(R.layout.layout_native_small_media_normal, null) as NativeAdView
            }
            binding.frNativeAds.removeAllViews()
            binding.frNativeAds.addView(adView)
            NativeAdCallback.getAdManager().o(AdState.nativeAll, adView)
        }
    }

    /**
     * Assigned in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var questionAdapter: QuestionAdapter

    companion object {
        const val DEFAULT_STATE = 0
    }
}
