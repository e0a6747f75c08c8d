/*
 * Checks a PIN typed into a WindowTimerPin overlay against the time of day. After a 100 ms pause,
 * if the check_timer_pin preference is on and the entry equals the current time as HHmm, the
 * overlay is removed and onClose runs. Every other case shows the wrong-PIN message in red and
 * clears the stored input and the text field.
 */
package app.lockscreen.ui

import android.content.SharedPreferences
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.evretia.gartelor.applock.lockscreen.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay

class VerifyTimerPinJob (
    private val preferences: SharedPreferences?,
    private val pinDialog: WindowTimerPin
) {

    suspend fun run() {
            delay(100)

            val isChecked = preferences?.getBoolean("check_timer_pin", false) ?: false
            if (isChecked) {

                val pin = pinDialog.pinInput
                // Lấy định dạng giờ và phút hiện tại
                val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                val currentTime = timeFormat.format(Calendar.getInstance().time)
               // At 09:05 the formatter gives "09:05", so the expected PIN is "0905". HH is the
               // 24-hour clock, so 21:30 needs "2130".
               val pinCheck = currentTime.replace(":", "")


                if (pin == pinCheck) {
                    // PIN đúng, đóng màn hình
                    try {
                        // If removeView throws, the catch only logs the error and onClose is not
                        // reached, yet the method still returns without resetting the input.
                        var mWindowManager = pinDialog.context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                        mWindowManager?.removeView(pinDialog.rootView)
                        pinDialog.rootView?.invalidate()
                        (pinDialog.rootView?.parent as? ViewGroup)?.removeAllViews()
                        pinDialog.onClose()
                    }catch (e:Exception){
                        Log.e("Error2" ,e.toString() )
                    }

                    return

                }
            }
            pinDialog.rootView?.findViewById<TextView>(R.id.tvSetPinCodeTimer)?.apply {
                text = context?.getString(R.string.wrong_pin)
                setTextColor(Color.RED)
            }
            pinDialog.pinInput = ""

            pinDialog.rootView?.findViewById<EditText>(R.id.txtPassTimer)?.setText("")


    }


}
