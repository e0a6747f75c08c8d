/*
 * Shared, process-wide ad state that screens and ad callbacks read and write directly. Every flag
 * starts false, the timestamp at zero and every native ad null, so nothing is loaded or ready
 * until something sets it. Because of @JvmField, Java code sees these as plain static fields.
 */
package app.lockscreen

import com.google.android.gms.ads.nativead.NativeAd

/**
 * App-wide ad state. The isLoad* switches are read from remote config (is_load_*) by
 * TaskCompletionHandler; lastInterShownAt is the time in ms of the last interstitial shown,
 * for the 15 s gap; offerFinishInterstitial offers the finish interstitial once after the
 * change-lock flow; languageSelectAdShown marks LanguageActivity's swap to nativeLanguageSelect.
 * The native* fields hold preloaded native ads.
 */
object AdState {
    @JvmField var isLoadBanner = false
    @JvmField var isLoadNativeLanguage = false
    @JvmField var isLoadNativeLanguageSelect = false
    @JvmField var isLoadNativeLanguageSetting = false
    @JvmField var isLoadNativeIntro1 = false
    @JvmField var isLoadNativeIntro2 = false
    @JvmField var isLoadNativeIntro3 = false
    @JvmField var isLoadNativeIntro4 = false
    @JvmField var isLoadInterIntro = false
    @JvmField var isLoadNativePermission = false
    @JvmField var isLoadNativePermissionScreen = false
    @JvmField var isLoadNativePermissionRecorder = false
    @JvmField var isLoadNativePermissionInApp = false
    @JvmField var isLoadNativeHome = false
    @JvmField var isLoadCollapseHome = false
    @JvmField var isLoadNativeGuide = false
    @JvmField var isLoadNativeQuestion = false
    @JvmField var isLoadInterHome = false
    @JvmField var isLoadInterApply = false
    @JvmField var isLoadInterFinish = false
    @JvmField var isLoadNativeTheme1 = false
    @JvmField var isLoadNativeTheme2 = false
    @JvmField var isLoadNativeExit = false
    @JvmField var isLoadInterBackHome = false

    /**
     * MainActivity's ad callbacks write System.currentTimeMillis() here when an interstitial
     * starts or shows; e.g. an ad shown at 1 000 000 and a check at 1 010 000 are 10 s apart,
     * inside the 15 s gap.
     */
    @JvmField var lastInterShownAt = 0L
    @JvmField var languageSelectAdShown = false
    @JvmField var offerFinishInterstitial = false

    /**
     * Null until preloaded; a reader must check for null before using one.
     */
    @JvmField var nativeLanguageSelect: NativeAd? = null
    @JvmField var nativeLanguage: NativeAd? = null
    @JvmField var nativeHome: NativeAd? = null
    @JvmField var nativeTheme1: NativeAd? = null
    @JvmField var nativeTheme2: NativeAd? = null
    @JvmField var nativeAll: NativeAd? = null
}
