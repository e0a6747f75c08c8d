package com.evretia.gartelor.applock.lockscreen.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.evretia.gartelor.applock.lockscreen.service.GarteLorService

class MyCustomBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Restart the lock service after a reboot if it was switched on
        if (intent.action != null && intent.action == Intent.ACTION_BOOT_COMPLETED) {
            context.also { ctx ->
                val validatedSettingsInput =
                    ctx.getSharedPreferences("Input_data", Context.MODE_MULTI_PROCESS)
                // If the flag has never been written it reads as false, so the service is not
                // restarted.
                val isGarteLorOn = validatedSettingsInput.getBoolean("on_service", false)
                if (isGarteLorOn) {
                    // Background startService is restricted from API 26, so that branch calls
                    // ContextCompat.startForegroundService instead. Both branches send the same
                    // intent with the reboot extra set to true.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(
                            ctx,
                            Intent(
                                ctx,
                                GarteLorService::class.java
                            ).putExtra("reboot", true)
                        )
                    } else {
                        ctx.startService(
                            Intent(
                                ctx,
                                GarteLorService::class.java
                            ).putExtra("reboot", true)
                        )
                    }
                }
            }
        }
    }
}
