package app.lockscreen.ui

import com.evretia.gartelor.applock.lockscreen.view.MainActivity

/**
 * This is a zero-argument callback that redraws every row of adapterFunction.
 */
class MainAdapterRefresher(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // <-- Giúp thông báo cho adapter biết dữ liệu đã thay đổi và cần cập nhật giao diện -->
        activity.adapterFunction.notifyDataSetChanged()
    }
}
