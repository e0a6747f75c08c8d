/*
 * Wraps Robolectric so that tests read like user actions. start records each activity's controller
 * in controllers, and speak and recreate need that record. They therefore only work on activities
 * started through start, follow or recreate. Every action ends by idling the main looper, so
 * posted work settles before the test checks anything.
 */
package com.evretia.gartelor.applock.lockscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evretia.gartelor.applock.lockscreen.view.PatternView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

/** What the lock-screen tests do as a user: start screens, press keys, draw, speak, read prefs. */
object LockScreensKit {
    val app: Context get() = RuntimeEnvironment.getApplication()

    fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_MULTI_PROCESS)

    fun idle(ms: Long = 1000) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /**
     * Weak keys let finished activities drop out; recreate swaps in the new instance.
     */
    private val controllers = WeakHashMap<Activity, ActivityController<*>>()

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
        // setup takes the activity through create, start and resume and makes it visible.
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers[controller.get()] = controller
        return controller.get().also { idle() }
    }

    /** Starts the activity [from] started last, checking it is of [type]. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T = start(type, next(from, type))

    fun next(from: Activity, type: Class<*>): Intent {
        // Each call consumes one started intent, so successive calls read successive starts. A
        // null intent fails the assertion before anything is returned.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return intent
    }

    /** Taps keypad keys by adapter position (0..8 = digits 1..9, 10 = digit 0). */
    fun press(keypad: RecyclerView, vararg keys: Int) {
        for (key in keys) {
            // The !! throws if the key's holder is not laid out.
            keypad.findViewHolderForAdapterPosition(key)!!.itemView.findViewById<View>(R.id.btnNumber).performClick()
            idle(50)
        }
        idle()
    }

    /** Draws through the given dots (row * 3 + column) with one down, moves and one up. */
    fun draw(view: PatternView, vararg dots: Int) {
        val time = SystemClock.uptimeMillis()
        // Dot d sits at column d % 3 and row d / 3 and is hit at the centre of its band, so dot 5
        // gives x = width * 5/6 and y = height * 3/6. All events share one timestamp.
        dots.forEachIndexed { i, dot ->
            val x = view.width * (dot % 3 * 2 + 1) / 6f
            val y = view.height * (dot / 3 * 2 + 1) / 6f
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0f, 0f, 0))
        idle()
    }

    /**
     * Answers the speech request [activity] started last with [phrase] as the top result. The
     * recognizer covers the screen meanwhile: it is stopped, restarted, gets the result and, unless
     * that finished it, is resumed. Requests still open beside it are dropped, so only those made
     * after the answer remain. [resultCode] RESULT_CANCELED stands for backing out of it.
     */
    fun speak(activity: Activity, phrase: String, resultCode: Int = Activity.RESULT_OK) {
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        // Draining the queue here is what lets a later null check prove that no new request
        // followed.
        while (shadowOf(activity).nextStartedActivityForResult != null) continue
        // getValue throws for an activity that was not started through this kit.
        val controller = controllers.getValue(activity)
        controller.pause().stop()
        idle()
        controller.restart()
        val data = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(phrase))
        // The result is matched to the recorded request's intent, so it reaches the launcher that
        // sent it.
        shadowOf(activity).receiveResult(request.intent, resultCode, data)
        if (!activity.isFinishing) controller.resume()
        idle()
    }

    /** Recreates [activity] as a rotation does and returns the new instance. */
    fun <T : Activity> recreate(activity: T): T {
        // The old instance's entry is removed; !! fails for an activity the kit does not know.
        val controller = controllers.remove(activity)!!.recreate()
        @Suppress("UNCHECKED_CAST")
        return (controller.get() as T).also { controllers[it] = controller; idle() }
    }

    /** The one dialog fragment shown on [activity]. */
    fun dialog(activity: FragmentActivity): View =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()

    /**
     * Null when no toast has been shown.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * The resource id the image view's drawable was created from, compared against drawable ids.
     */
    fun icon(view: ImageView): Int = shadowOf(view.drawable).createdFromResId
}
