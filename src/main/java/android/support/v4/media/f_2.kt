/*
 * Implements i9.d_2 by passing a straight to FirebaseSessionsRegistrar.b. A companion of static
 * helpers joins strings and numbers, writes logs, turns a compaction name into a code, saves a
 * boolean preference and reports an error message. The helpers hold no state. The ones that take a
 * StringBuilder write into the caller's builder, so it keeps growing across calls.
 */
package android.support.v4.media

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import com.applovin.impl.sdk.t_2
import com.google.android.gms.internal.ads.zzfk
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.mbridge.msdk.foundation.tools.aa_2
import i9.v_2
import kotlin.jvm.internal.Intrinsics

class f_2 : i9.d_2 {

    companion object {

        @JvmStatic
        fun d(first: String, second: String): String {
            return StringBuilder(first).append(second).toString()
        }

        @JvmStatic
        fun i(message: String?, detail: String, tag: String) {
            // Detail comes first here, the reverse of the order in the other log helpers. A null
            // message is appended as the text null.
            zzfk.zzf(tag, detail + message)
        }

        @JvmStatic
        fun b(value1: Int, value2: Int, value3: Int, value4: Int): Int {
            // Plain Int addition, so a sum past Int.MAX_VALUE wraps to a negative number without
            // error.
            return value1 + value2 + value3 + value4
        }

        @JvmStatic
        fun h(message: String, value: Int, tag: String) {
            Log.w(tag, message + value)
        }

        @JvmStatic
        fun k(name: String?): Int {
            // A null name throws before matching. The match is case sensitive, so "BYTE" gives 3
            // while "byte" reaches the else branch and throws IllegalArgumentException.
            name ?: throw NullPointerException("Name is null")
            return when (name) {
                "AUTO" -> 1
                "TEXT" -> 2
                "BYTE" -> 3
                "NUMERIC" -> 4
                else -> throw IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.$name")
            }
        }

        @JvmStatic
        fun e(first: String, second: String): StringBuilder {
            return StringBuilder().append(first).append(second)
        }

        @JvmStatic
        fun c(first: String, firstValue: Int, second: String, secondValue: Int): String {
            // For example, c("w=", 3, ", h=", 4) gives "w=3, h=4".
            return first + firstValue + second + secondValue
        }

        @JvmStatic
        fun g(
            callback: com.applovin.impl.mediation.g_2?,
            builder: StringBuilder,
            separator: String,
            data: Bundle,
            tracker: t_2,
            eventTag: String,
        ) {
            // The callback may be null and is passed on as is. The Bundle is later appended
            // through its toString.
            val instanceId = com.applovin.impl.mediation.g_2.c(callback)
            builder.append(instanceId)
            builder.append(separator)
            builder.append(data)
            tracker.d(eventTag, builder.toString())
        }

        @JvmStatic
        fun f(
            prefs: SharedPreferences,
            parameterName: String,
            expression: String,
            key: String,
            value: Boolean,
        ) {
            // Throws, naming parameterName, when prefs is null, before any editor is opened.
            Intrinsics.checkNotNullParameter(prefs, parameterName)
            val editor = prefs.edit()
            Intrinsics.checkNotNullExpressionValue(editor, expression)
            editor.putBoolean(key, value)
            // commit blocks the calling thread until the write finishes; its returned flag is not
            // used.
            editor.commit()
        }

        @JvmStatic
        fun j(error: Throwable, builder: StringBuilder, key: String) {
            // A null message is appended as the text null before the text is passed on under key.
            builder.append(error.message)
            aa_2.a(key, builder.toString())
        }
    }

    override fun a(container: v_2): Any? {
        return FirebaseSessionsRegistrar.b(container)
    }
}
