/*
 * Shows the policy page in a WebView. createBinding supplies the layout for BaseSettingsActivity,
 * and initViews configures and loads the page.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.view.View
import android.webkit.WebViewClient
import app.lockscreen.base.BaseSettingsActivity
import app.ui.binding.WebViewBinding

class WebViewActivity : BaseSettingsActivity<WebViewBinding>() {

    override fun initViews() {
        binding.webSecond.settings.loadsImagesAutomatically = true    // tải cả hình
        // A plain WebViewClient keeps followed links inside this WebView instead of an outside
        // browser.
        binding.webSecond.webViewClient = WebViewClient()
        binding.webSecond.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        binding.webSecond.loadUrl("https://apps.example/policy")
    }

    override fun createBinding(): WebViewBinding {
        return WebViewBinding.inflate(layoutInflater)
    }
}
