/*
 * Groups stateless static helpers: a code-to-label lookup, string joining, logging of joined
 * messages, filling and copying of maps, and formatting of part of an argument array. None keep
 * state, but several change a map or builder the caller passes in.
 */
package android.support.v4.media

import android.util.Log
import com.applovin.impl.sdk.t_2
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics

object b_2 {

    @JvmStatic
    fun i(code: Int): String = when (code) {
        1 -> "NONE"
        2 -> "READY_TO_LOAD"
        3 -> "STARTED_LOADING"
        4 -> "FIRST_AUCTION"
        5 -> "AUCTION"
        6 -> "LOADING"
        7 -> "RELOADING"
        8 -> "LOADED"
        else -> null.toString()
    }

    @JvmStatic
    fun a(
        first: String,
        second: String,
        third: String,
        fourth: String,
    ): String {
        return first + second + third + fourth
    }

    @JvmStatic
    fun h(message: String, detail: String, tag: String) {
        // The message and detail are joined with no separator, so any space between them must come
        // from the caller.
        Log.w(tag, message + detail)
    }

    @JvmStatic
    fun g(
        message: String,
        detail: String,
        tracker: t_2,
        eventTag: String,
    ) {
        // Joined the same way as in h, but the text goes to the t_2 instance under eventTag
        // instead of the platform log.
        val fullMessage = message + detail
        tracker.a(eventTag, fullMessage)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun f(
        value1: Int,
        mediaSource: HashMap<*, *>,
        key2: String,
        value2: Int,
        key3: String,
        value3: Int,
        key4: String,
        value4: Int,
        key5: String,
    ) {
        // The unchecked cast lets any HashMap through. Values are shifted by one key: value1 goes
        // under key2, value2 under key3, and so on. A key already present is overwritten, so a
        // repeated key keeps the last value.
        val map = mediaSource as HashMap<String?, Int?>
        map[key2] = value1
        map[key3] = value2
        map[key4] = value3
        map[key5] = value4
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun d(source: HashMap<*, *>): Map<*, *>? {
        // Changes made to source after this copy do not show in the returned view. Any write
        // through the view throws UnsupportedOperationException.
        val copy = HashMap(source as HashMap<Any?, Any?>)
        return Collections.unmodifiableMap(copy)
    }

    @JvmStatic
    fun c(args: Array<Any?>, count: Int, pattern: String, expression: String): String {
        // Only the first count arguments reach the format. If count exceeds the array length, the
        // copy is padded with nulls, which format prints as null. A negative count throws.
        val copyOf = Arrays.copyOf(args, count)
        val formatted = String.format(pattern, *copyOf)
        // Throws NullPointerException with expression in its message if format returned null.
        Intrinsics.checkNotNullExpressionValue(formatted, expression)
        return formatted
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun e(
        value1: Int,
        value2: Int,
        mediaSource: HashMap<*, *>,
        key: com.ironsource.mediationsdk.adunit.b.b_2,
    ) {
        val map = mediaSource as HashMap<com.ironsource.mediationsdk.adunit.b.b_2, Any?>
        // Stores whatever d_2.a_2 returns for the two ints under key, replacing any earlier entry.
        map[key] = com.ironsource.mediationsdk.adunit.b.d_2.a_2(value1, value2)
    }

    @JvmStatic
    fun b(
        baseBuilder: StringBuilder,
        first: String,
        second: String,
    ): String {
        // Appends to the caller's builder in place, so a second call adds the pieces again after
        // the first ones.
        baseBuilder.append(first)
        baseBuilder.append(second)
        return baseBuilder.toString()
    }
}
