/*
 * Sets up the screen for entering a new PIN: a three-column keypad grid whose items come from
 * LockScreenHelper. Key taps are passed to PinInputHandler, and the back icon is wired to
 * FinishClickListener. After the keypad adapter is attached and the input is cleared,
 * LockScreenHelper.setupPinScreen receives the indicator images, input field, title, the adapter's
 * item list and the content layout. A banner is loaded into the banner and shimmer views only when
 * three ad checks pass; otherwise its container is hidden.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adconfig.BannerConfig
import ads.AdsManager
import app.lockscreen.base.BaseSettingsActivity
import app.lockscreen.AdState
import com.evretia.gartelor.applock.lockscreen.R
import config.RemoteSettings
import app.ui.binding.SearchListBinding
import helper.AdsUtils
import app.lockscreen.LockScreenHelper
import app.lockscreen.ui.FinishClickListener
import app.lockscreen.ui.PinCodeAdapter
import androidx.viewbinding.ViewBindings

class PinCodeEstablishActivity : BaseSettingsActivity<SearchListBinding>() {

    companion object {
        /**
         * DEFAULT_PIN_TYPE is declared here but is not read anywhere inside this class body.
         */
        const val DEFAULT_PIN_TYPE = 0
    }

    /**
     * mRecyclePinLock is created in initViews, and its dataModels list is the same list later
     * handed to setupPinScreen.
     */
    lateinit var mRecyclePinLock: PinCodeAdapter
    /**
     * isConfirming, pinInput and confirmInput start as false and empty strings and are not written
     * within this class body.
     */
    var isConfirming = false
    var pinInput = ""
    var confirmInput = ""

    /**
     * Uses the same ordered lookup as the other screens: missingId tracks the current view, so the
     * exception names the first absent ID. tvPinCode must exist but is not stored in the binding.
     */
    override fun createBinding(): SearchListBinding {
        val view = layoutInflater.inflate(R.layout.activity_pincode_establish, null, false)
        var missingId = R.id.banner
        val banner = ViewBindings.findChildViewById(view, R.id.banner) as FrameLayout?
        if (banner != null) {
            // The root is cast to ConstraintLayout as soon as the banner is found, so a layout
            // with another root type throws ClassCastException before the remaining lookups run.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.imLockPinEstablish
            val imLockPinEstablish = ViewBindings.findChildViewById(view, R.id.imLockPinEstablish) as ImageView?
            if (imLockPinEstablish != null) {
                missingId = R.id.imVSmallEstablish
                val imVSmallEstablish = ViewBindings.findChildViewById(view, R.id.imVSmallEstablish) as ImageView?
                if (imVSmallEstablish != null) {
                    missingId = R.id.rvPinCodeEstablish
                    val rvPinCodeEstablish = ViewBindings.findChildViewById(view, R.id.rvPinCodeEstablish) as RecyclerView?
                    if (rvPinCodeEstablish != null) {
                        missingId = R.id.shimmer
                        val shimmer = ViewBindings.findChildViewById(view, R.id.shimmer) as View?
                        if (shimmer != null) {
                            missingId = R.id.tvBackPinEstablish
                            val tvBackPinEstablish = ViewBindings.findChildViewById(view, R.id.tvBackPinEstablish) as ImageView?
                            if (tvBackPinEstablish != null) {
                                missingId = R.id.tvPinCode
                                if ((ViewBindings.findChildViewById(view, R.id.tvPinCode) as TextView?) != null) {
                                    missingId = R.id.tvSetPinCodeEstablish
                                    val tvSetPinCodeEstablish = ViewBindings.findChildViewById(view, R.id.tvSetPinCodeEstablish) as TextView?
                                    if (tvSetPinCodeEstablish != null) {
                                        missingId = R.id.txtPassEstablish
                                        val txtPassEstablish = ViewBindings.findChildViewById(view, R.id.txtPassEstablish) as EditText?
                                        if (txtPassEstablish != null) {
                                            // rootLayout is passed twice, so two fields of the
                                            // binding refer to the same ConstraintLayout.
                                            return SearchListBinding(
                                                rootLayout,
                                                banner,
                                                rootLayout,
                                                imLockPinEstablish,
                                                imVSmallEstablish,
                                                rvPinCodeEstablish,
                                                shimmer,
                                                tvBackPinEstablish,
                                                tvSetPinCodeEstablish,
                                                txtPassEstablish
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        // Three columns means the keypad fills row by row; for example, 12 items would form four
        // rows of three.
        binding.recyclerList.layoutManager = GridLayoutManager(this, 3)

        mRecyclePinLock = PinCodeAdapter(this)
        // The adapter holds its own list from getKeypadItems. The size given to setupPinScreen
        // comes from a second call, while the list passed there is this adapter's list.
        mRecyclePinLock.dataModels = LockScreenHelper.getKeypadItems()
        binding.recyclerList.adapter = mRecyclePinLock
        // The input is cleared and the title set before setupPinScreen receives these views.
        binding.searchInput.setText("")
        binding.titleText.text = getString(R.string.enter_new_password)

        // The number listener is attached after the adapter is built, so key taps go to
        // PinInputHandler.
        mRecyclePinLock.numberClickListener = PinInputHandler(this)

        binding.imageIcon.setOnClickListener(FinishClickListener(this, 1))

        LockScreenHelper.setupPinScreen(
            LockScreenHelper.getKeypadItems().size,
            binding.imageFirst,
            binding.imageSecond,
            binding.searchInput,
            binding.titleText,
            mRecyclePinLock.dataModels,
            binding.contentLayout,
            this
        )

        // Show the banner only when ads are allowed; otherwise hide its container
        if (com.nlbn.ads.util.e.f(this).c() && AdState.isLoadBanner && AdsUtils.canShowAds(this)) {
            // Both the refresh and fetch intervals come from the single remote key
            // "cb_fetch_interval". The key is read as a Long and truncated by toInt, so a value of
            // 30 becomes 30 for both intervals.
            val bannerBuilder = BannerConfig()
            bannerBuilder.adUnitId = getString(R.string.banner)
            bannerBuilder.bannerType = 2
            val collapseInt = RemoteSettings.getInstance().getLong("cb_fetch_interval").toInt()
            bannerBuilder.refreshInterval = collapseInt
            bannerBuilder.fetchInterval = collapseInt
            // The banner and shimmer containers are found again by ID on rootView instead of
            // through binding fields, so those IDs must stay in the layout.
            AdsManager.getInstance().loadBanner(
                this,
                binding.rootView.findViewById<ViewGroup>(R.id.banner),
                binding.rootView.findViewById<ViewGroup>(R.id.shimmer),
                bannerBuilder
            )
        } else {
            // Hiding frameContainer removes the banner area entirely, so the keypad does not leave
            // empty space for an ad that will never load.
            binding.frameContainer.visibility = View.GONE
        }
    }
}
