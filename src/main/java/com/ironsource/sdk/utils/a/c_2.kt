/*
 * Loads a Drawable from either an HTTPS URL or a local file path, and reports the outcome as a
 * Result instead of throwing. The public method a chooses the source. HTTPS goes to b, which opens
 * a stream through the connection factory a and decodes it.
 */
package com.ironsource.sdk.utils.a

import android.graphics.drawable.Drawable
import android.webkit.URLUtil
import java.io.File
import java.io.IOException
import network.DefaultConnectionFactory

class c_2(
    connectionFactory: a_2 = DefaultConnectionFactory
) : d_2 {

    @JvmField
    val a: a_2 = connectionFactory

    override fun a(url: String): Result<Drawable> = try {
        if (URLUtil.isHttpsUrl(url)) {
            b(url)
        } else {
            val file = File(url)
            if (!file.exists()) {
                Result.failure(Exception("file does not exists"))
            } else {
                Drawable.createFromPath(file.path)?.let { drawable ->
                    Result.success(drawable)
                } ?: Result.failure(Exception("failed to create a drawable"))
            }
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    @Throws(IOException::class)
    fun b(url: String): Result<Drawable> {
        // The stream closes even if decoding throws, and errors are caught and wrapped in a; the
        // last path segment becomes the source name.
        a.a(url).use { inputStream ->
            val file = File(url)
            return Drawable.createFromStream(inputStream, file.name)?.let { drawable ->
                Result.success(drawable)
            } ?: Result.failure(Exception("failed to create a drawable"))
        }
    }
}
