/*
 * Saves a language choice whenever it is called with the tapped position.
 */
package app.lockscreen.ui

import android.content.SharedPreferences
import com.evretia.gartelor.applock.lockscreen.view.LanguageSettingsActivity

/**
 * Stores the tapped language row of the language settings: its position ("position_choose") and
 * its code ("code_language"), which BaseSettingsActivity applies to the next screens.
 */
class LanguageSelectListener(
    private val prefs: SharedPreferences,
    private val activity: LanguageSettingsActivity
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // commit writes synchronously before returning; a position outside the items throws before
        // commit, so nothing is stored.
        prefs.edit()
            .putInt("position_choose", position)
            .putString("code_language", activity.mRecycleLanguage.items[position].languageCode)
            .commit()
    }
}
