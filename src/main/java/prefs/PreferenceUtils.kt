package prefs

import android.content.Context
import android.content.SharedPreferences

object PreferenceUtils {
    fun getPreferences(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_MULTI_PROCESS)
}
