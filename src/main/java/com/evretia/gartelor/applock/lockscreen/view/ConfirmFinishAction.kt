/*
 * Finishes the pattern-change confirmation. It first stores last_lock = 2 in the "Input_data"
 * preferences, then either shows the inter_finish interstitial through PatternChangeAdCallback or
 * opens MainActivity and finishes the activity. The ad path needs all of these: the flag is set,
 * 15 s have passed, the finish ad is loaded, isRewardInter holds, and one more com.nlbn.ads.util
 * check passes.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.content.Context
import android.content.Intent
import ads.AdManager
import app.lockscreen.AdState
import com.evretia.gartelor.applock.lockscreen.R
import app.lockscreen.ui.PatternChangeAdCallback

class ConfirmFinishAction(val activity: ConfirmPatternChangeActivity) : (() -> Unit) {
    override fun invoke() {
        val sharedPreferences = activity.getSharedPreferences("Input_data", Context.MODE_MULTI_PROCESS)
        val editMe = sharedPreferences.edit()
        editMe.putInt("last_lock", 2)
        // commit() writes synchronously, so the new last_lock value is stored before any
        // navigation starts.
        editMe.commit()
        // AdState.offerFinishInterstitial is cleared on use, so a repeat call goes straight to
        // MainActivity unless it is set again.
        if (AdState.offerFinishInterstitial) {
            AdState.offerFinishInterstitial = false
            // 1000 * 15L is 15000 ms, which must have passed since AdState.lastInterShownAt.
            if (System.currentTimeMillis() - AdState.lastInterShownAt > 1000 * 15L && AdState.isLoadInterFinish && AdManager.getInstance().isRewardInter()
                && com.nlbn.ads.util.e.f(activity).c()
            ) {
                AdManager.getInstance().showInterstitialAd(
                    activity,
                    activity.getString(R.string.inter_finish),
                    PatternChangeAdCallback(activity)
                )
            } else {
                // The flag was already cleared above, so any failed condition also uses up this
                // offer.
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
        }else{
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
}
