package app.lockscreen.ui

import android.content.Intent
import android.graphics.Color
import android.widget.EditText
import android.widget.TextView
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.ChangeTimerLockActivity
import com.evretia.gartelor.applock.lockscreen.view.SecurityQuestionActivity
import com.evretia.gartelor.applock.lockscreen.view.ValidateCurrentTimeActivity
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Xác minh mật khẩu thời gian (timePassword).
 * Nếu mật khẩu đúng, chuyển sang Activity khác; nếu sai, hiển thị thông báo lỗi.
 */
suspend fun verifyTimePassword(activity: ValidateCurrentTimeActivity) {
    // The check waits briefly first. Cancelling the coroutine during the wait skips the check
    // entirely.
    delay(100L)  // Đợi 100ms trước khi thực hiện công việc tiếp theo.

    // Lấy mật khẩu PIN của người dùng
    val pinCode = activity.pinCode

    // Lấy thời gian hiện tại dưới dạng chuỗi "HH:mm"
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    // The expected code is the current local time as HHmm, so at 09:05 it is "0905".
    val currentTimeString = timeFormat.format(Calendar.getInstance().time)

    // Kiểm tra nếu mật khẩu thời gian (timePassword) của người dùng khớp với thời gian hiện tại
    val compStr = currentTimeString.replace(":", "")
    // Time is read at check time, so an entry typed just before the minute changes fails.
    if (pinCode == compStr) {
        // Nếu đúng, kết thúc Activity hiện tại
        activity.finish()

        // Nếu không có fragment mục tiêu, mở Activity thay đổi thời gian
        if (activity.targetFragment == -1) {
            // A targetFragment of -1 opens ChangeTimerLockActivity. Any other value goes through
            // openLockSetup.
            activity.startActivity(Intent(activity, ChangeTimerLockActivity::class.java))
        } else {
            // Ngược lại, gọi openLockSetup()
            activity.openLockSetup()
        }
    } else {
        // Nếu mật khẩu sai, tăng số lần nhập sai
        activity.pinLength = activity.pinLength + 1

        // Nếu số lần sai đạt 3, chuyển đến Activity Câu hỏi Bảo mật
        if (activity.pinLength == 3) {
            // Only the third failure hands off to the security question, forwarding targetFragment
            // as "to_fragment".
            val intent = Intent(activity, SecurityQuestionActivity::class.java)
            intent.putExtra("to_fragment", activity.targetFragment)
            activity.startActivity(intent)
            activity.finish()  // Đóng Activity hiện tại
        } else {
            // Nếu sai nhưng chưa đủ 3 lần, hiển thị thông báo lỗi
            val viewBinding = activity.binding

            // Tìm TextView để hiển thị thông báo lỗi
            val tvError = viewBinding.rootLayout.findViewById<TextView>(R.id.tvSetPinCodeTimer)
            // The message is shown only if the layout contains tvSetPinCodeTimer.
            if (tvError != null) {
                // Hiển thị chuỗi lỗi cho người dùng (màu đỏ)
                val errorMessage = tvError.context.getString(R.string.wrong_pin_code_timer)
                tvError.text = errorMessage
                tvError.setTextColor(Color.RED)
            }

            // Đặt mã PIN người dùng trở lại chuỗi rỗng
            activity.pinCode = ""

            // Xóa trường nhập liệu PIN
            val etPassword = viewBinding.rootLayout.findViewById<EditText>(R.id.txtPassTimer)
            if (etPassword != null) {
                etPassword.setText("")
            }
        }
    }
}
