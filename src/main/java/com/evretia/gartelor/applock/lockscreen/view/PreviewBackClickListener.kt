/*
 * Turns a click into one action chosen by kind on an untyped target.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.view.View

/**
 * The app's own click dispatcher on (target, kind); kind 3 is the theme preview's back button,
 * which closes the preview.
 */
class PreviewBackClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // A target of any other type throws here.
            3 -> (target as PreviewThemeActivity).finish()
        }
    }
}
