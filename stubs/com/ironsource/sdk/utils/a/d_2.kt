// Stand-in for an IronSource SDK internal (the SDK is not served here): the image-loader
// interface that com/ironsource/sdk/utils/a/c_2 implements.
package com.ironsource.sdk.utils.a

import android.graphics.drawable.Drawable

interface d_2 {
    fun a(url: String): Result<Drawable>
}
