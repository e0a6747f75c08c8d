/*
 * Previews a theme that arrives as JSON in the "theme" extra, with its list index in the
 * "position" extra. The JSON is parsed into DataModelTheme with Gson, and each non-null field is
 * converted with toInt() and applied as a resource ID. These fields set the background, one shared
 * tint for the three window views, the voice icon colour and background, the fonts, the text
 * colours and the sizes. The apply button receives the position through ThemeApplyClickListener.
 * The back view uses PreviewBackClickListener, and themePrefs opens the "theme_data" store.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.content.SharedPreferences
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.lockscreen.base.BaseSettingsActivity
import com.google.gson.Gson
import com.evretia.gartelor.applock.lockscreen.R
import app.ui.binding.PreviewThemeBinding
import androidx.core.content.res.ResourcesCompat
import app.model.DataModelTheme
import app.lockscreen.ui.ThemeApplyClickListener
import androidx.viewbinding.ViewBindings

class PreviewThemeActivity : BaseSettingsActivity<PreviewThemeBinding>() {

    companion object {
        /**
         * DEFAULT_THEME_TYPE is declared here but is not read anywhere inside this class body.
         */
        const val DEFAULT_THEME_TYPE = 0
    }

    lateinit var themePrefs: SharedPreferences

    /**
     * Follows the same ordered lookup pattern: missingId names the first absent view in the
     * exception. tvTitle must exist but is not kept, and the root layout is passed into two
     * binding fields.
     */
    override fun createBinding(): PreviewThemeBinding {
        val view = layoutInflater.inflate(R.layout.activity_preview_theme, null, false)
        var missingId = R.id.btnApply
        val btnApply = ViewBindings.findChildViewById(view, R.id.btnApply) as TextView?
        if (btnApply != null) {
            val layout = view as ConstraintLayout
            missingId = R.id.imBackgroundVoice
            val imBackgroundVoice = ViewBindings.findChildViewById(view, R.id.imBackgroundVoice) as ImageView?
            if (imBackgroundVoice != null) {
                missingId = R.id.imV
                val imV = ViewBindings.findChildViewById(view, R.id.imV) as ImageView?
                if (imV != null) {
                    missingId = R.id.tvForget
                    val tvForget = ViewBindings.findChildViewById(view, R.id.tvForget) as TextView?
                    if (tvForget != null) {
                        missingId = R.id.tvPreviewBack
                        val tvPreviewBack = ViewBindings.findChildViewById(view, R.id.tvPreviewBack) as ImageView?
                        if (tvPreviewBack != null) {
                            missingId = R.id.tvSpeak
                            val tvSpeak = ViewBindings.findChildViewById(view, R.id.tvSpeak) as TextView?
                            if (tvSpeak != null) {
                                missingId = R.id.tvTitle
                                if ((ViewBindings.findChildViewById(view, R.id.tvTitle) as TextView?) != null) {
                                    missingId = R.id.view1Win
                                    val view1Win = ViewBindings.findChildViewById(view, R.id.view1Win) as ImageView?
                                    if (view1Win != null) {
                                        missingId = R.id.view2Win
                                        val view2Win = ViewBindings.findChildViewById(view, R.id.view2Win) as ImageView?
                                        if (view2Win != null) {
                                            missingId = R.id.view3Win
                                            val view3Win = ViewBindings.findChildViewById(view, R.id.view3Win) as ImageView?
                                            if (view3Win != null) {
                                                return PreviewThemeBinding(
                                                    layout,
                                                    btnApply,
                                                    layout,
                                                    imBackgroundVoice,
                                                    imV,
                                                    tvForget,
                                                    tvPreviewBack,
                                                    tvSpeak,
                                                    view1Win,
                                                    view2Win,
                                                    view3Win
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        // If the extra is absent, themeJson is null and Gson returns null for it, so every theme?.
        // block below is skipped and the layout keeps its defaults. Malformed JSON makes fromJson
        // throw instead.
        val themeJson = intent.getStringExtra("theme")
        val gson = Gson()
        val theme = gson.fromJson(themeJson, DataModelTheme::class.java)
        // Position is -1 when the extra is absent, and that value is passed unchanged to
        // ThemeApplyClickListener.
        val position = intent.getIntExtra("position", -1)

        theme?.bg?.let { binding.backgroundLayout.setBackgroundResource(it.toInt()) }
        themePrefs = getSharedPreferences("theme_data", MODE_MULTI_PROCESS)
        binding.btnApply.setOnClickListener(ThemeApplyClickListener(this, position))
        binding.tvPreviewBack.setOnClickListener(PreviewBackClickListener(this, 3))

        // The three backgrounds are read once, so the same tint in the next block reaches all
        // three window views.
        val bgView1 = binding.view1Win.background
        val bgView2 = binding.view2Win.background
        val bgView3 = binding.view3Win.background

        theme?.bgFunction?.let {
            // The colour resource is resolved once, and that single colour is shared by the three
            // tints.
            val colorRes = ContextCompat.getColor(this, it.toInt())
            bgView1.setTint(colorRes)
            bgView2.setTint(colorRes)
            bgView3.setTint(colorRes)
        }
        theme?.colorVoice?.let {
            binding.imV.setColorFilter(ContextCompat.getColor(this, it.toInt()))
        }
        theme?.imVoice?.let {
            binding.imBackgroundVoice.setBackgroundResource(it.toInt())
        }
        // tvForget gets fontText here first; it changes only in the position 9 block below.
        theme?.fontText?.let {
            binding.tvSpeak.typeface = ResourcesCompat.getFont(this, it.toInt())
            binding.tvForget.typeface = ResourcesCompat.getFont(this, it.toInt())
        }
        // Only position 9, the one theme with a tenth value, gives tvForget its own font. If
        // fontTextForget is null, tvForget keeps fontText.
        if (position == 9) {
            theme?.fontTextForget?.let {
                binding.tvForget.typeface = ResourcesCompat.getFont(this, it.toInt())
            }
        }

        // colorText is applied to both text views, so they always share one colour.
        theme?.colorText?.let {
            binding.tvSpeak.setTextColor(ContextCompat.getColor(this, it.toInt()))
        }
        theme?.colorText?.let {
            binding.tvForget.setTextColor(ContextCompat.getColor(this, it.toInt()))
        }
        // Sizes are applied in sp, so a sizeText1 of 18 becomes 18sp on tvSpeak and scales with
        // the user's font setting. tvForget uses sizeText2 independently.
        theme?.sizeText1?.let {
            binding.tvSpeak.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
        }
        theme?.sizeText2?.let {
            binding.tvForget.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
        }
    }
}
