/*
 * Reads and writes on_service in the activity's inputPrefs, and calls back into the activity to
 * stop the service and to redraw the switch.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.lockscreen.ui.ShowBottomSheetAction
import com.evretia.gartelor.applock.lockscreen.service.GarteLorService

/**
 * The main screen's service switch. On: turns the lock service off. Off: asks for the overlay and
 * microphone permissions through the permission sheet while either is missing; otherwise, with a
 * lock enabled, stores on_service and starts GarteLorService. The switch is then redrawn.
 */
object HomeSwitchAction {
    fun invoke(activity: MainActivity) {
        val prefs = activity.inputPrefs
        // A null prefs counts as off, so one of the else branches runs.
        if (prefs?.getBoolean("on_service", false) == true) {
            prefs.edit().putBoolean("on_service", false).commit()
            activity.stopVoiceService()
        } else if (!Settings.canDrawOverlays(activity) ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
        ) {
            ShowBottomSheetAction(activity).invoke()
            // Returns before updateServiceSwitch, so the switch stays as drawn while the sheet
            // asks for the permissions.
            return
        } else if (activity.isAnyLockEnabled()) {
            prefs?.edit()?.putBoolean("on_service", true)?.commit()
            ContextCompat.startForegroundService(activity, Intent(activity, GarteLorService::class.java))
        }
        activity.updateServiceSwitch()
    }
}
