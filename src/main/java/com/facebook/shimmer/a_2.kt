package com.facebook.shimmer

import com.google.android.gms.ads.nativead.NativeAd

/**
 * App-wide ad state. b..y are the ad switches that TaskCompletionHandler reads from remote config
 * (is_load_*); G is the time in ms of the last interstitial shown, for the 15 s gap; H offers the
 * finish interstitial once after the change-lock flow; F marks LanguageActivity's swap to A.
 * A..E and z hold preloaded native ads.
 */
object a_2 {
    @JvmField var b = false
    @JvmField var c = false
    @JvmField var d = false
    @JvmField var e = false
    @JvmField var f = false
    @JvmField var g = false
    @JvmField var h = false
    @JvmField var i = false
    @JvmField var j = false
    @JvmField var k = false
    @JvmField var l = false
    @JvmField var m = false
    @JvmField var n = false
    @JvmField var o = false
    @JvmField var p = false
    @JvmField var q = false
    @JvmField var r = false
    @JvmField var s = false
    @JvmField var t = false
    @JvmField var u = false
    @JvmField var v = false
    @JvmField var w = false
    @JvmField var x = false
    @JvmField var y = false

    @JvmField var G = 0L
    @JvmField var F = false
    @JvmField var H = false

    @JvmField var A: NativeAd? = null
    @JvmField var B: NativeAd? = null
    @JvmField var C: NativeAd? = null
    @JvmField var D: NativeAd? = null
    @JvmField var E: NativeAd? = null
    @JvmField var z: NativeAd? = null
}
