/*
 * Shows a list of themes in which rows whose colorTheme is -1 are native ad slots. Each item
 * decides its own view type, but onCreateViewHolder builds ad holders only while both ad checks
 * pass; otherwise every row, ad slots included, gets a theme holder. Ad holders fill themselves
 * through v3.a_2 and keep loaded ads in AdState, so a rebind reuses an ad instead of loading it
 * again. Holders capture the click listener when they are created, so it should be set before the
 * list is first laid out.
 */
package app.lockscreen.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.e
import com.evretia.gartelor.applock.lockscreen.R
import app.model.DataModelTheme
import app.ui.binding.ItemThemeBinding
import app.ui.binding.TwoPaneBinding
import app.util.AdConditions
import app.lockscreen.AdState

class ThemeAdapter(
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the view type codes returned by getItemViewType. A typeAd row still gets a theme
     * holder whenever the ad checks fail.
     */
    val typeTheme: Int = 1
    val typeAd: Int = 2

    private var itemClickListener: Function1<Int, Unit>? = null
    /**
     * setThemeItems swaps this list without any notify call, so the display only follows on the
     * next refresh.
     */
    private var themeItems: ArrayList<DataModelTheme> = ArrayList()

    fun getItemClickListener(): Function1<Int, Unit>? = itemClickListener
    fun setItemClickListener(listener: Function1<Int, Unit>?) {
        itemClickListener = listener
    }

    fun getThemeItems(): ArrayList<DataModelTheme> = themeItems
    fun setThemeItems(value: ArrayList<DataModelTheme>) {
        themeItems = value
    }

    override fun getItemCount(): Int = themeItems.size

    override fun getItemViewType(position: Int): Int {
        val colorTheme = themeItems[position].colorTheme
        // A null colorTheme counts as a theme row, and so does any value other than -1.
        return if (colorTheme != null && colorTheme == -1) {
            typeAd
        } else {
            typeTheme
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ThemeAdViewHolder) {
            // Only positions 1 and 5 get an ad loaded or hidden. An ad holder at any other
            // position is left exactly as it was last bound.
            when (position) {
                1 -> {
                    // An ad loads only when v3.a_2.a().k() is true and this slot's AdState flag is
                    // set. Otherwise the frame is emptied and collapsed.
                    if (v3.a_2.a().k() && AdState.isLoadNativeTheme1) {
                        val holderAd = holder as ThemeAdViewHolder
                        holderAd.loadNativeAd(context, context.getString(R.string.native_theme_1))
                    } else {
                        val holderAd = holder as ThemeAdViewHolder
                        holderAd.binding.frAds.removeAllViews()
                        holderAd.binding.frAds.setVisibility(View.GONE)
                    }
                }

                5 -> {
                    if (v3.a_2.a().k() && AdState.isLoadNativeTheme2) {
                        val holderAd = holder as ThemeAdViewHolder
                        holderAd.loadNativeAd(context, context.getString(R.string.native_theme_2))
                    } else {
                        val holderAd = holder as ThemeAdViewHolder
                        holderAd.binding.frAds.removeAllViews()
                        holderAd.binding.frAds.setVisibility(View.GONE)
                    }
                }
            }

        } else if (holder is ThemeViewHolder) {
            val themeHolder = holder as ThemeViewHolder
            val item = themeItems[position]
            // A row with a null colorTheme is left untouched and keeps whatever a recycled holder
            // showed before.
            item.colorTheme?.let { imgRes ->
                // With ads off the ad rows (-1) get theme holders too: they stay hidden.
                themeHolder.binding.themeImage.visibility = if (imgRes == -1) View.GONE else View.VISIBLE
                if (imgRes != -1) themeHolder.binding.themeImage.setBackgroundResource(imgRes)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both checks are read only when a holder is created. Holders built earlier keep their
        // class even if the checks change later.
        if (AdConditions.canLoadAds(context) && e.f(context).c()) {
            return if (viewType == typeAd) {

                val root = LayoutInflater.from(context)
                    .inflate(R.layout.item_native_themes, parent, false)
                val binding = TwoPaneBinding.bind(root)
                ThemeAdViewHolder(binding)
            } else {
                val binding = ItemThemeBinding.inflate(LayoutInflater.from(context), parent)
                ThemeViewHolder(binding, itemClickListener)
            }
        } else {
            val binding = ItemThemeBinding.inflate(LayoutInflater.from(context), parent)
            return ThemeViewHolder(binding, itemClickListener)
        }
    }

    inner class ThemeViewHolder(
        val binding: ItemThemeBinding,
        clickListener: Function1<Int, Unit>?
    ) : RecyclerView.ViewHolder(binding.themeImage) {
        init {
            // The listener captured here is the adapter's listener at creation time. Calling
            // setItemClickListener afterwards does not reach existing holders.
            binding.themeImage.setOnClickListener(ThemeItemClickListener(clickListener, this))
        }
    }


    inner class ThemeAdViewHolder(var binding: TwoPaneBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {

        fun loadNativeAd(mContext: Context, ads: String) {
            binding.frAds.setVisibility(View.VISIBLE)

            // Cache choice: position 1 (native_theme_1, which the main screen preloads into D) uses
            // D, every other position uses E. Both are shared static fields, so an ad that has
            // already loaded is reused on rebind.
            val mNativeAd =
                if (absoluteAdapterPosition == 1) AdState.nativeTheme1 else AdState.nativeTheme2

            // With no cached ad, a load is requested only if the ad checks pass again. Callback
            // c() empties the frame but leaves it visible.
            if (mNativeAd == null) {
                if (AdConditions.canLoadAds(mContext) && e.f(mContext).c()) {
                    v3.a_2.a().n(
                        mContext,
                        object : v3.a_2() {
                            override fun c() {
                                binding.frAds.removeAllViews()
                            }

                            // absoluteAdapterPosition is read when the ad arrives, not when
                            // loading began. So the cache slot follows the holder's position at
                            // that moment.
                            override fun g(nativeAd: NativeAd) {
                                if (absoluteAdapterPosition == 1) {
                                    AdState.nativeTheme1 = nativeAd
                                } else {
                                    AdState.nativeTheme2 = nativeAd
                                }
                                // When v3.a_2.a().k() is true the full-media layout is used,
                                // otherwise the normal one. The cached path below makes the same
                                // choice.
                                val adView = if (v3.a_2.a().k()) {
                                    val adView = LayoutInflater.from(mContext)
                                        .inflate(R.layout.layout_native_small_media_full_ads, null) as NativeAdView
                                    adView
                                } else {
                                    val adView =
                                        LayoutInflater.from(mContext)
                                            .inflate(R.layout.layout_native_small_media_normal, null) as NativeAdView
                                    adView
                                }
                                binding.frAds.removeAllViews()
                                binding.frAds.addView(adView)
                                v3.a_2.a().o(nativeAd, adView)
                            }
                        },
                        ads
                    )
                } else {
                    binding.frAds.removeAllViews()
                    binding.frAds.setVisibility(View.GONE)
                }
            } else {
                // On the cached path a fresh ad view is inflated on every bind, and the stored
                // NativeAd is bound into it through o.
                val adView = if (v3.a_2.a().k()) {
                    val adView = LayoutInflater.from(mContext)
                        .inflate(R.layout.layout_native_small_media_full_ads, null) as NativeAdView
                    adView
                } else {
                    val adView =
                        LayoutInflater.from(mContext)
                            .inflate(R.layout.layout_native_small_media_normal, null) as NativeAdView
                    adView
                }
                binding.frAds.removeAllViews()
                binding.frAds.addView(adView)


                v3.a_2.a().o(
                    if (absoluteAdapterPosition == 1) AdState.nativeTheme1 else AdState.nativeTheme2,
                    adView
                )
            }
        }
    }


}
