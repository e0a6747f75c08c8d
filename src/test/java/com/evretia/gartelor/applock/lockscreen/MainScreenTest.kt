/*
 * Drives MainActivity under Robolectric on a tall screen so that every function row is laid out
 * and can be found by adapter position. Each test seeds SharedPreferences before startMain,
 * because the lock flags are already reflected in the rows as soon as set-up returns. Clicks then
 * go through the real views. Results are read back from preferences, from the shadow's queues of
 * started activities and services, or from the newest fragment. The tests cover the row switches,
 * the service switch, the two-step permission sheet and the Back sequence of rating and exit
 * dialogs.
 */
package com.evretia.gartelor.applock.lockscreen

import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.view.View
import app.dialog.NotificationDialog
import app.lockscreen.ui.RequestPermissionDialog
import app.lockscreen.ui.SecurityLockAdapter
import app.ui.RatingDialog
import com.evretia.gartelor.applock.lockscreen.service.GarteLorService
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.PatternCodeEstablishActivity
import com.evretia.gartelor.applock.lockscreen.view.PinCodeEstablishActivity
import com.evretia.gartelor.applock.lockscreen.view.ThemeActivity
import com.evretia.gartelor.applock.lockscreen.view.ValidatePinLockChangeActivity
import dialog.ExitConfirmDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import java.util.concurrent.TimeUnit

/** The main screen's rows, its service switch, its permission sheet and Back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class MainScreenTest {
    /**
     * A getter rather than a stored value, so each use returns the application Robolectric created
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)
    /**
     * setup() takes the activity through create, start, resume and a visible layout, so
     * RecyclerView children exist before a test asks for them.
     */
    private fun startMain() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so this cast
     * throws if the screen qualifier is made too short to show every row.
     */
    private fun MainActivity.row(i: Int) =
        (binding.rvFunction.findViewHolderForAdapterPosition(i) as SecurityLockAdapter.SecurityLockViewHolder).binding
    /**
     * Pops the oldest activity intent the shadow recorded, so each call consumes one start and a
     * second call sees the one after it.
     */
    private fun nextScreen(a: Activity) = shadowOf(a).nextStartedActivity
    /**
     * Flushes queued fragment transactions first, because a dialog fragment's show() is committed
     * later, then takes the most recently added fragment as the dialog on top.
     */
    private fun MainActivity.topDialog() = supportFragmentManager.run { executePendingTransactions(); fragments.last() }
    /**
     * With the overlay and the microphone both granted, the service switch acts directly instead
     * of opening the permission sheet.
     */
    private fun grantBoth() {
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(RECORD_AUDIO)
    }

    @Test
    fun rowsShowTheStoredStatesAndTogglingStartsTheSetUpOrClearsTheFlag() {
        // Both flags are stored, and rows 0 and 1 start checked. Row 1 is the PIN row, since
        // clicking it below clears setup_pin_lock. Rows 2 and 3 have nothing stored and stay off.
        prefs("Input_data_pin_lock").edit().putBoolean("setup_pin_lock", true).commit()
        prefs("Input_data").edit().putBoolean("setup_voice_lock", true).commit()
        val main = startMain()
        assertEquals(listOf(true, true, false, false), (0..3).map { main.row(it).switchToggle.isChecked })
        // Row 4 has no switch and is opened by tapping the whole row.
        assertEquals(View.GONE, main.row(4).switchToggle.visibility)

        // Clicking an enabled row clears its flag and opens nothing. The default of true in
        // getBoolean means the check only passes if false was actually written.
        main.row(1).switchToggle.performClick()
        assertFalse(prefs("Input_data_pin_lock").getBoolean("setup_pin_lock", true))
        // An unchecked row opens its set-up screen instead; for row 2 that is pattern set-up.
        main.row(2).switchToggle.performClick()
        assertEquals(PatternCodeEstablishActivity::class.java.name, nextScreen(main)?.component?.className)
        main.row(4).root.performClick()
        assertEquals(ThemeActivity::class.java.name, nextScreen(main)?.component?.className)
    }

    @Test
    fun pinAndTimerRowsAskFirstAndAStoredLockIsValidatedBeforeAnotherIsSetUp() {
        val main = startMain()
        // With nothing stored, the PIN row first shows a NotificationDialog. Showing it already
        // writes show_notification false under rate_me_app.
        main.row(1).switchToggle.performClick()
        val notice = main.topDialog() as NotificationDialog
        assertEquals(main.getString(R.string.content_notification), notice.binding.titleText.text)
        assertFalse(prefs("rate_me_app").getBoolean("show_notification", true))
        // The dialog's second button is the one that continues on to PIN set-up.
        notice.binding.buttonSecond.performClick()
        assertEquals(PinCodeEstablishActivity::class.java.name, nextScreen(main)?.component?.className)

        // Row 3 asks with a different notification text.
        main.row(3).switchToggle.performClick()
        assertEquals(main.getString(R.string.content_notification2), (main.topDialog() as NotificationDialog).binding.titleText.text)

        // With a PIN and last_lock 1 stored, tapping row 0 opens ValidatePinLockChangeActivity
        // with to_fragment 0 rather than a set-up screen. The default of -1 makes a missing extra
        // fail.
        prefs("Input_data_pin_lock").edit().putString("input_pin_lock", "0123").commit()
        prefs("Input_data").edit().putInt("last_lock", 1).commit()
        main.row(0).switchToggle.performClick()
        val validate = nextScreen(main)
        assertEquals(ValidatePinLockChangeActivity::class.java.name, validate?.component?.className)
        assertEquals(0, validate?.getIntExtra("to_fragment", -1))
    }

    @Test
    fun theServiceSwitchStartsAndStopsTheLockService() {
        // With permissions granted and a lock enabled, one tap writes on_service true, starts
        // GarteLorService and swaps the switch image. A second tap reverses all three.
        grantBoth()
        prefs("Input_data_pin_lock").edit().putBoolean("setup_pin_lock", true).commit()
        val main = startMain()
        main.binding.swSecurityLock.performClick()
        assertTrue(prefs("Input_data").getBoolean("on_service", false))
        assertEquals(GarteLorService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
        // createdFromResId identifies a drawable by the resource it was loaded from, which
        // drawables cannot be compared by directly.
        assertEquals(R.drawable.ic_switch_select, shadowOf(main.binding.swSecurityLock.drawable).createdFromResId)
        main.binding.swSecurityLock.performClick()
        assertFalse(prefs("Input_data").getBoolean("on_service", true))
        assertEquals(GarteLorService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
        assertEquals(R.drawable.ic_switch_notselect, shadowOf(main.binding.swSecurityLock.drawable).createdFromResId)
    }

    @Test
    fun withNoLockEnabledTheServiceIsOffAndTheSwitchStartsNothing() {
        grantBoth()
        // on_service is stored true but no lock flag is set. The activity is expected to clear the
        // flag and stop the service during start-up, and the switch then neither sets the flag nor
        // starts anything.
        prefs("Input_data").edit().putBoolean("on_service", true).commit()
        val main = startMain()
        assertFalse(prefs("Input_data").getBoolean("on_service", true))
        assertEquals(GarteLorService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
        main.binding.swSecurityLock.performClick()
        assertFalse(prefs("Input_data").getBoolean("on_service", true))
        // Null means no service intent was queued at all, not merely a different one.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun thePermissionSheetAsksForTheOverlayThenTheMicrophone() {
        // No permission is granted here, so the switch opens the sheet instead of the service,
        // with only the overlay step enabled.
        prefs("Input_data_pin_lock").edit().putBoolean("setup_pin_lock", true).commit()
        val main = startMain()
        main.binding.swSecurityLock.performClick()
        var sheet = main.topDialog() as RequestPermissionDialog
        assertTrue(sheet.binding.btnOverlay.isEnabled)
        assertFalse(sheet.binding.btnRecorder.isEnabled)
        sheet.binding.btnOverlay.performClick()
        // The overlay screen is started for a result and points at this package through a package:
        // URI.
        val overlay = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.action)
        assertEquals("package:" + app.packageName, overlay.dataString)
        // Nothing is switched on while a permission is still missing.
        assertFalse(prefs("Input_data").getBoolean("on_service", false))
        // Granted there: the settings screen still answers RESULT_CANCELED, and the sheet moves on.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(main).receiveResult(overlay, Activity.RESULT_CANCELED, null)
        assertFalse(sheet.binding.btnOverlay.isEnabled)
        assertTrue(sheet.binding.btnRecorder.isEnabled)
        sheet.dismiss()

        // A reopened sheet reads the current grants again, so it opens on the microphone step.
        main.binding.swSecurityLock.performClick()
        sheet = main.topDialog() as RequestPermissionDialog
        assertFalse(sheet.binding.btnOverlay.isEnabled)
        assertTrue(sheet.binding.btnRecorder.isEnabled)
        sheet.binding.btnRecorder.performClick()
        assertArrayEquals(arrayOf(RECORD_AUDIO), shadowOf(main).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun backShowsTheRatingDialogFirstThenTheExitDialog() {
        // RATE_APP in rate_me_app counts the rating and exit choices. At 0, Back shows
        // RatingDialog, and choosing maybe records 1 and finishes the activity.
        val main = startMain()
        main.onBackPressed()
        val rating = main.topDialog() as RatingDialog
        // Lets work the dialog posts with up to a second's delay run before its button is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        rating.binding.txtMaybe.performClick()
        assertEquals(1, prefs("rate_me_app").getInt("RATE_APP", 0))
        assertTrue(main.isFinishing)

        // At a count of 1, Back shows ExitConfirmDialog instead. Its first button cancels without
        // counting or finishing, and its second raises the count to 2 and finishes.
        val again = startMain()
        again.onBackPressed()
        val exit = again.topDialog() as ExitConfirmDialog
        exit.binding.buttonFirst.performClick()
        assertEquals(1, prefs("rate_me_app").getInt("RATE_APP", 0))
        assertFalse(again.isFinishing)
        again.onBackPressed()
        (again.topDialog() as ExitConfirmDialog).binding.buttonSecond.performClick()
        assertEquals(2, prefs("rate_me_app").getInt("RATE_APP", 0))
        assertTrue(again.isFinishing)

        // A count of 2 brings the rating dialog back.
        val third = startMain()
        third.onBackPressed()
        assertTrue(third.topDialog() is RatingDialog)
    }
}
