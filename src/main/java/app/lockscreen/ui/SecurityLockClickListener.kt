package app.lockscreen.ui

import android.view.View

class SecurityLockClickListener(
    val viewHolder: SecurityLockAdapter.SecurityLockViewHolder,
    val adapter: SecurityLockAdapter
) : View.OnClickListener {
    /**
     * Row clicks act only on position 4, the row whose switch the adapter hides. They report that
     * hidden switch's checked state.
     */
    override fun onClick(view: View?) {
        // Kiểm tra nếu mục được nhấn ở vị trí 4
        if (viewHolder.absoluteAdapterPosition == 4) {
            // Gọi hàm callback khi mục được nhấn, truyền trạng thái checked và vị trí
            adapter.onItemChecked?.invoke(viewHolder.binding.switchToggle.isChecked, viewHolder.absoluteAdapterPosition)
        }
    }
}
