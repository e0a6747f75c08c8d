/*
 * Asks for the old PIN before it can be changed, on a keypad grid with a banner ad when allowed.
 * createBinding runs first and throws on the first required view it cannot find. initViews builds
 * a twelve-key list in code and binds it to a three-column recycler. It then resets the title and
 * input, sets a PinDigitHandler as the adapter's numberClickListener, and adds a
 * BackToMainCallback to the dispatcher. After that, LockScreenHelper.setupPinScreen styles the
 * screen with that same list. The back icon calls onBackPressed, whose override at the end
 * finishes without calling super.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nlbn.ads.util.e
import com.evretia.gartelor.applock.lockscreen.R
import app.ui.binding.SearchListScreenBinding
import app.model.DataModel
import androidx.viewbinding.ViewBindings
import app.lockscreen.LockScreenHelper
import app.lockscreen.NetworkUtils
import app.lockscreen.ui.BackToMainCallback
import app.lockscreen.ui.PinCodeAdapter
import app.lockscreen.ui.PinDigitHandler
import app.lockscreen.base.BaseSettingsActivity
import qc.BannerConfig
import ra.RemoteConfig
import v3.AdManager
import app.lockscreen.AdState

class ValidatePinLockChangeActivity : BaseSettingsActivity<SearchListScreenBinding>() {
    lateinit var mRecyclePinLock: PinCodeAdapter
    var pinLength: Int = 0
    var pinCode: String = ""
    override fun initViews() {

        binding.recyclerList.run {
            // Three columns lay the twelve items out as four rows: 1 2 3, 4 5 6, 7 8 9, then the
            // type 2 entry, 0 and the type 3 entry.
            layoutManager = GridLayoutManager(this@ValidatePinLockChangeActivity, 3)
            mRecyclePinLock = PinCodeAdapter(this@ValidatePinLockChangeActivity)
            // The list is built here instead of taken from LockScreenHelper.getKeypadItems. Type 1
            // entries carry one digit as their text; the other two types fill the last row's outer
            // cells.
            val dataList = arrayListOf<DataModel>()
            dataList.apply {
                add(
                    DataModel(
                        type = 1, text = "1"
                    )
                )
                add(
                    DataModel(
                        type = 1, text = "2"
                    )
                )
                add(
                    DataModel(
                        type = 1, text = "3"
                    )
                )
                add(
                    DataModel(
                        type = 1, text = "4"
                    )
                )
                add(
                    DataModel(
                        type = 1, text = "5"
                    )
                )
                add(
                    DataModel(
                        type = 1, text = "6"
                    )
                )
                add(
                    DataModel(
                        type = 1, text = "7"
                    )
                )
                add(
                    DataModel(
                        type = 1, text = "8"
                    )
                )
                add(
                    DataModel(
                        type = 1, text = "9"
                    )
                )
                // Index 9, the bottom-left cell of the grid.
                add(
                    DataModel(
                        type = 2, text = "100"
                    )
                )
                add(
                    DataModel(
                        type = 1, text = "0"
                    )
                )
                // Index 11, the bottom-right cell of the grid.
                add(
                    DataModel(
                        type = 3, text = "xoa"
                    )
                )
            }
            // The data is set before the adapter is attached, so the first layout already has all
            // twelve keys.
            mRecyclePinLock.dataModels = dataList
            adapter = mRecyclePinLock
        }
        // The input is emptied each time the screen is set up, so no earlier entry carries over.
        binding.titleText.text = getString(R.string.enter_old_password)
        binding.txtPassValidate.setText("")

        // The handler gets this activity, so what happens after each key tap is decided there and
        // not in this class.
        mRecyclePinLock.numberClickListener = PinDigitHandler(this@ValidatePinLockChangeActivity)

        binding.imageIcon.setOnClickListener {
            onBackPressed()
        }

        // Passing this activity as LifecycleOwner makes the callback active only while the
        // activity is at least started. The dispatcher removes it when the activity is destroyed.
        this.onBackPressedDispatcher.addCallback(this, BackToMainCallback(this))

        // Only the size of this list is used. The list styled below is the twelve-item one built
        // above.
        val dataModel = LockScreenHelper.getKeypadItems()
        // This runs after the title and input were set, so any text the helper writes to them
        // replaces what was set above.
        LockScreenHelper.setupPinScreen(
            size = dataModel.size,
            context = this@ValidatePinLockChangeActivity,
            imageFirst = binding.imageFirst,
            imageSecond = binding.imageSecond,
            searchInput = binding.txtPassValidate,
            titleText = binding.titleText,
            dataList = mRecyclePinLock.dataModels,
            contentLayout = binding.contentLayout
        )
        // The banner loads only when e.f(this).c() is true, AdState.isLoadBanner is set and a
        // network is available. Otherwise its container is set to GONE.
        if (e.f(this@ValidatePinLockChangeActivity).c() && AdState.isLoadBanner &&
            NetworkUtils.isNetworkAvailable(this@ValidatePinLockChangeActivity)
        ) {
            val config = BannerConfig()
            config.idAdUnit = getString(R.string.banner)
            config.requestNetwork = 2
            // The remote Long is cut to Int and used for both the fetch interval and the reload
            // time.
            val fetchInterval = RemoteConfig.getInstance().getLong("cb_fetch_interval").toInt()
            config.fetchInterval = fetchInterval
            config.reloadTime = fetchInterval
            AdManager.getInstance().loadBanner(
                this,
                binding.root.findViewById<ViewGroup>(R.id.banner),
                binding.root.findViewById<ViewGroup>(R.id.shimmer),
                config
            )
        } else {
            binding.frameContainer.visibility = View.GONE
        }
    }

    /**
     * Thirteen views are required in the order shown, and the first missing one stops the chain.
     * For example, if only tvPinCode is absent, id holds R.id.tvPinCode when the exception is
     * built, so the message names it. rlBanner and tvPinCode are checked for presence only.
     */
    override fun createBinding(): SearchListScreenBinding {
        val view = layoutInflater.inflate(R.layout.activity_validate_pin_lock_change, null, false)
        // Remembers the view that was looked up last, for the error message
        var id = R.id.banner
        val banner = ViewBindings.findChildViewById(view, R.id.banner) as FrameLayout?
        if (banner != null) {
            // The root is cast only after banner is found. A root of another type throws
            // ClassCastException here instead of the NullPointerException below.
            val root = view as ConstraintLayout
            id = R.id.imLockPinValidate
            val imLockPin = ViewBindings.findChildViewById(view, R.id.imLockPinValidate) as ImageView?
            if (imLockPin != null) {
                id = R.id.imVSmallValidate
                val imVSmall = ViewBindings.findChildViewById(view, R.id.imVSmallValidate) as ImageView?
                if (imVSmall != null) {
                    id = R.id.rlBanner
                    if (ViewBindings.findChildViewById(view, R.id.rlBanner) as RelativeLayout? != null) {
                        id = R.id.rvPinCodeValidate
                        val rvPinCode = ViewBindings.findChildViewById(view, R.id.rvPinCodeValidate) as RecyclerView?
                        if (rvPinCode != null) {
                            id = R.id.shimmer
                            val shimmer = ViewBindings.findChildViewById<View>(view, R.id.shimmer)
                            if (shimmer != null) {
                                id = R.id.tvBackPinValidate
                                val tvBack = ViewBindings.findChildViewById(view, R.id.tvBackPinValidate) as ImageView?
                                if (tvBack != null) {
                                    id = R.id.tvPinCode
                                    if (ViewBindings.findChildViewById(view, R.id.tvPinCode) as TextView? != null) {
                                        id = R.id.tvSetPinCodeValidate
                                        val tvSetPinCode = ViewBindings.findChildViewById(view, R.id.tvSetPinCodeValidate) as TextView?
                                        if (tvSetPinCode != null) {
                                            id = R.id.txtPassValidate
                                            val txtPass = ViewBindings.findChildViewById(view, R.id.txtPassValidate) as EditText?
                                            if (txtPass != null) {
                                                id = R.id.view2A
                                                val view2A = ViewBindings.findChildViewById<View>(view, R.id.view2A)
                                                if (view2A != null) {
                                                    // root fills two constructor slots, so both binding
                                                    // fields refer to the same ConstraintLayout.
                                                    return SearchListScreenBinding(
                                                        root, banner, root, imLockPin, imVSmall, rvPinCode,
                                                        shimmer, tvBack, tvSetPinCode, txtPass, view2A
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The last ID tried is turned into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    /**
     * Because super is not called, this path does not go through onBackPressedDispatcher, so the
     * BackToMainCallback added in initViews is not run from here. The method only settles the ad
     * flag and closes the screen.
     */
    override fun onBackPressed() {
        // After this branch the flag is false on every exit through here, whatever its value
        // before.
        if (AdState.offerFinishInterstitial) {
            AdState.offerFinishInterstitial = false
        }
        finish()
    }
}
