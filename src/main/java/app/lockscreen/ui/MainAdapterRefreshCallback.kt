package app.lockscreen.ui

import com.evretia.gartelor.applock.lockscreen.view.MainActivity

/**
 * Same as MainAdapterRefresher: it redraws every row of adapterFunction.
 */
class MainAdapterRefreshCallback(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // <-- Giúp thông báo cho adapter biết dữ liệu đã thay đổi và cần làm mới giao diện -->
        activity.adapterFunction.notifyDataSetChanged()
    }
}
