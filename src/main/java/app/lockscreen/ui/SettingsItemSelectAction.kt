/*
 * Maps a tapped settings row to its action on SettingActivity. Positions 0 to 3 are fixed: system
 * security settings, no action, language settings and app sharing. From 4 up the layout depends on
 * the rate_me preference: before it is true, rate, About and the web view sit at 4, 5 and 6;
 * afterward About and the web view sit at 4 and 5. Unmatched positions are ignored.
 */
package app.lockscreen.ui

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import app.ui.RatingDialog
import com.nlbn.ads.util.b_2
import com.evretia.gartelor.applock.lockscreen.view.AboutActivity
import com.evretia.gartelor.applock.lockscreen.view.LanguageSettingsActivity
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.SettingActivity
import com.evretia.gartelor.applock.lockscreen.view.WebViewActivity

class SettingsItemSelectAction(private val activity: SettingActivity) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // i starts as the tapped position and is then reused to hold the expected position of each
        // row that shifts with rating.
        var i = position
        if (i != 0) {
            // Position 1 fails this check and reaches no branch, so tapping it has no effect here.
            if (i != 1) {
                if (i == 2) {
                    activity.startActivity(
                        Intent(
                            activity, LanguageSettingsActivity::class.java
                        )
                    )
                } else if (i == 3) {
                    // Sharing runs only while bannerState is 1, and it is reset to 0 at the end,
                    // so later taps do nothing until bannerState is 1 again.
                    if (activity.bannerState == 1) {
                        activity.binding.frameContainer.visibility = View.GONE
                        activity.binding.frameContainer.visibility = View.GONE
                        val packageManager: PackageManager? =
                            activity.applicationContext?.packageManager
                        val param = activity.applicationContext?.packageName
                        var packageInfo: PackageInfo? = null
                        // Both values come from applicationContext and may be null; then, or when
                        // the lookup throws, packageInfo stays null.
                        if (param != null && packageManager != null) {
                            try {
                                packageInfo = packageManager.getPackageInfo(param, 0)
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                            }
                        }

                        // The store listing URL uses the package name with every ".dev" removed,
                        // so a.b.dev becomes a.b.
                        val shareApp =
                            "https://play.google.com/store/apps/details?id=${packageInfo!!.packageName.replace(".dev", "")}"
                        val sendIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, shareApp)
                            type = "text/plain"
                        }
                        // A chooser with no title lets the user pick which app receives the
                        // plain-text link.
                        val shareIntent = Intent.createChooser(sendIntent, null)
                        activity.startActivity(shareIntent)
                        b_2.d().b(MainActivity::class.java)
                        activity.bannerState = 0
                    }
                } else {
                    // Positions of the remaining items move up by one once the app has been rated
                    if (!activity.prefsSettings.getBoolean("rate_me", false)) {
                        // Before rating the rate row is at 4; after rating there is no rate row,
                        // and -1 never equals a tapped position.
                        i = 4
                    } else {
                        i = -1
                    }
                    if (i == position) {
                        // UnitNoOpAction, passed here, has an empty body.
                        RatingDialog.Launcher.show(
                            activity,
                            activity.supportFragmentManager,
                            UnitNoOpAction,
                            NoOpSettingsRateAction
                        )
                    } else {
                        // About is at 5 before rating and 4 after, one place above the web view
                        // row.
                        if (!activity.prefsSettings.getBoolean("rate_me", false)) {
                            i = 5
                        } else {
                            i = 4
                        }
                        if (i == position) {
                            activity.startActivity(
                                Intent(
                                    activity, AboutActivity::class.java
                                )
                            )
                        } else {
                            // The web view row is at 6 before rating and 5 after; a position past
                            // it matches nothing and falls through.
                            if (!activity.prefsSettings.getBoolean("rate_me", false)) {
                                i = 6
                            } else {
                                i = 5
                            }
                            if (i == position) {
                                activity.startActivity(
                                    Intent(
                                        activity, WebViewActivity::class.java
                                    )
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // Position 0 opens the system security settings screen.
            activity.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
            b_2.d().b(MainActivity::class.java)
        }
    }
}
