/*
 * Shows a keypad asking for the timer PIN, with a banner ad when allowed. createBinding runs
 * first: it inflates the layout and throws if any required view is missing. initViews then finds
 * views by ID on that root and fills a three-column keypad grid with
 * LockScreenHelper.getKeypadItems. It styles the screen through LockScreenHelper.setupPinScreen,
 * clears the input and sets the prompt. Last, it sets a TimerPinKeyHandler built on this activity
 * as the adapter's numberClickListener.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nlbn.ads.util.e
import com.evretia.gartelor.applock.lockscreen.R
import app.ui.binding.FrameBinding
import androidx.viewbinding.ViewBindings
import app.lockscreen.LockScreenHelper
import app.lockscreen.NetworkUtils
import app.lockscreen.ui.PinCodeAdapter
import app.lockscreen.ui.TimerPinKeyHandler
import app.lockscreen.base.BaseSettingsActivity
import qc.BannerConfig
import ra.RemoteConfig
import v3.AdManager
import app.lockscreen.AdState

class ValidateCurrentTimeActivity : BaseSettingsActivity<FrameBinding>() {
    lateinit var mAdapter: PinCodeAdapter
    var pinLength: Int = 0
    var pinCode: String = ""
    override fun initViews() {
        // FrameBinding is built from only four views in createBinding, so the keypad, input, title
        // and images are found here by ID. A null lookup skips the block that needs that view.
        val rvPin = binding.root.findViewById<RecyclerView>(R.id.rvPinCodeTimer)
        rvPin?.run {
            mAdapter = PinCodeAdapter(this@ValidateCurrentTimeActivity)
            // With three columns the items fill row by row; for example, twelve items would give
            // four rows of three.
            layoutManager = GridLayoutManager(this@ValidateCurrentTimeActivity, 3)
            mAdapter = PinCodeAdapter(this@ValidateCurrentTimeActivity)
            // The items are set before the adapter is attached, so the first layout already shows
            // the full keypad.
            mAdapter.dataModels = LockScreenHelper.getKeypadItems()
            adapter = mAdapter
        }

        val contentPinCode = binding.root.findViewById<ConstraintLayout>(R.id.contentPinCodeTimer)
        val tvSetPinCode = binding.root.findViewById<TextView>(R.id.tvSetPinCodeTimer)
        val edtPinCode = binding.root.findViewById<EditText>(R.id.txtPassTimer)
        val imLockPin = binding.root.findViewById<ImageView>(R.id.imLockPinTimer)
        val imVLock = binding.root.findViewById<ImageView>(R.id.imVSmallTimer)

        // This second call to getKeypadItems is used only for its size. The list styled as
        // dataList is the adapter's own.
        val dataModel = LockScreenHelper.getKeypadItems()
        // The helper runs only when all five views are found. If any one is missing, the whole
        // styling step is skipped and the layout keeps its defaults.
        if (imLockPin != null && edtPinCode != null && tvSetPinCode != null && imVLock != null && contentPinCode != null) {
            LockScreenHelper.setupPinScreen(
                size = dataModel.size,
                context = this@ValidateCurrentTimeActivity,
                imageFirst = imLockPin,
                imageSecond = imVLock,
                searchInput = edtPinCode,
                titleText = tvSetPinCode,
                dataList = mAdapter.dataModels,
                contentLayout = contentPinCode
            )
        }

        // Both views are looked up again by the same IDs, and the ?. calls do nothing when a view
        // is absent. This runs after setupPinScreen, so the empty input and black prompt set here
        // replace anything the helper wrote to them.
        val editText: EditText? = binding.root.findViewById(R.id.txtPassTimer)
        editText?.setText("")
        val tvSetPinCodes: TextView? = binding.root.findViewById(R.id.tvSetPinCodeTimer)
        tvSetPinCodes?.let {
            it.text = it.context?.getString(R.string.enter_timer_pin_to_unlock)
            it.setTextColor(Color.BLACK)
        }
        mAdapter.numberClickListener = TimerPinKeyHandler(this)
        binding.imageIcon.setOnClickListener {
            onBackPressed()
        }
        // The banner loads only when e.f(this).c() is true, AdState.isLoadBanner is set and a
        // network is available. Otherwise the container is set to GONE, so it takes no space in
        // the layout.
        if (e.f(this@ValidateCurrentTimeActivity).c() && AdState.isLoadBanner &&
            NetworkUtils.isNetworkAvailable(this@ValidateCurrentTimeActivity)
        ) {
            val config = BannerConfig()
            config.idAdUnit = getString(R.string.banner)
            config.requestNetwork = 2
            // The remote Long is cut to Int, and the one value serves as both fetch interval and
            // reload time.
            val fetchInterval = RemoteConfig.getInstance().getLong("cb_fetch_interval").toInt()
            config.fetchInterval = fetchInterval
            config.reloadTime = fetchInterval
            AdManager.getInstance().loadBanner(
                this@ValidateCurrentTimeActivity,
                binding.root.findViewById<ViewGroup>(R.id.banner),
                binding.root.findViewById<ViewGroup>(R.id.shimmer),
                config
            )
        } else {
            binding.frameContainer.visibility = View.GONE
        }
    }

    /**
     * Required views are checked in a fixed order, starting with banner and ending with
     * txtPassTimer, and the first one missing ends the chain. For example, if only tvCurrentTime
     * is absent, id holds R.id.tvCurrentTime when the exception is built, so the message names
     * that view.
     */
    override fun createBinding(): FrameBinding {
        val view = layoutInflater.inflate(R.layout.activity_validate_current_time, null, false)
        // Remembers the view that was looked up last, for the error message
        var id = R.id.banner
        val banner = ViewBindings.findChildViewById(view, R.id.banner) as FrameLayout?
        if (banner != null) {
            // The root is cast only after banner is found. A layout whose root is not a
            // ConstraintLayout throws ClassCastException here, not the NullPointerException below.
            val root = view as ConstraintLayout
            id = R.id.imLockPinTimer
            if (ViewBindings.findChildViewById(view, R.id.imLockPinTimer) as ImageView? != null) {
                id = R.id.imVSmallTimer
                if (ViewBindings.findChildViewById(view, R.id.imVSmallTimer) as ImageView? != null) {
                    id = R.id.rvPinCodeTimer
                    if (ViewBindings.findChildViewById(view, R.id.rvPinCodeTimer) as RecyclerView? != null) {
                        id = R.id.shimmer
                        val shimmer = ViewBindings.findChildViewById<View>(view, R.id.shimmer)
                        if (shimmer != null) {
                            id = R.id.tvBackPinTimer
                            val tvBackPinTimer = ViewBindings.findChildViewById(view, R.id.tvBackPinTimer) as ImageView?
                            if (tvBackPinTimer != null) {
                                id = R.id.tvCurrentTime
                                if (ViewBindings.findChildViewById(view, R.id.tvCurrentTime) as TextView? != null) {
                                    id = R.id.tvSetPinCodeTimer
                                    if (ViewBindings.findChildViewById(view, R.id.tvSetPinCodeTimer) as TextView? != null) {
                                        id = R.id.txtPassTimer
                                        if (ViewBindings.findChildViewById(view, R.id.txtPassTimer) as EditText? != null) {
                                            // Several checked views are not passed to the binding;
                                            // initViews reaches them again by ID.
                                            return FrameBinding(root, banner, shimmer, tvBackPinTimer)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }
}
