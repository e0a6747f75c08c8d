package app.lockscreen.ui

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SwitchItemBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.evretia.gartelor.applock.lockscreen.R
import app.model.DataModelFunction
import util.SecurityLockSwitchListener

/**
 * Adapter for the security-lock rows. Row 4 works as a plain clickable row with its switch hidden.
 */
class SecurityLockAdapter constructor(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Đặt lại danh sách items và thông báo cho RecyclerView làm mới dữ liệu
    var functionList = ArrayList<DataModelFunction>()
        set(value) {
            // Only replacing the whole list redraws the rows. Changing the existing list in place
            // triggers no notify.
            field = value
            this.notifyDataSetChanged()
        }

    fun setItems(items: ArrayList<DataModelFunction>) {
        functionList = items
    }

    // Callback khi item được kiểm tra
    var onItemChecked: ((Boolean, Int) -> Unit)? = null
    var onRefresh: (() -> Unit)? = null

    override fun getItemCount(): Int {
        // Trả về số lượng items trong adapter
        return this.functionList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Chuẩn bị dữ liệu cho item tại vị trí hiện tại
        val viewHolder = holder as SecurityLockViewHolder
        val currentItem = functionList[position]

        // Cập nhật các thành phần giao diện người dùng
        viewHolder.binding.titleText.setSelected(true)
        viewHolder.binding.titleText.setText(currentItem.nameFunction)
        viewHolder.binding.imageIcon.setImageResource(currentItem.iconFunction)
        // Checked state and visibility are set on every bind because holders are recycled between
        // rows.
        viewHolder.binding.switchToggle.setChecked(currentItem.isOpen)

        // Ẩn hoặc hiện Switch tùy thuộc vào vị trí item
        viewHolder.binding.switchToggle.setVisibility(if ((viewHolder.absoluteAdapterPosition == 4)) View.GONE else View.VISIBLE)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Tạo ViewHolder mới từ layout item_security_lock
        val view = LayoutInflater.from(context).inflate(R.layout.item_security_lock, parent, false)

        // A null result for any required id throws with that id's resource name rather than
        // binding a partial row.
        val imageIcon = ViewBindings.findChildViewById(view, R.id.ivSecurityLock) as ImageView?
        if (imageIcon == null) {
            // Nếu ImageView bị thiếu, ném ngoại lệ NullPointerException
            val missingIdId: Int = R.id.ivSecurityLock
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingIdId)))
        }

        val switchToggle = ViewBindings.findChildViewById(view, R.id.swSecurityLock) as SwitchMaterial?
        if (switchToggle == null) {
            // Nếu SwitchMaterial bị thiếu, ném ngoại lệ NullPointerException
            val missingIdId = R.id.swSecurityLock
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingIdId)))
        }

        val titleText = ViewBindings.findChildViewById(view, R.id.tvSecurityLock) as TextView?
        if (titleText == null) {
            // Nếu TextView bị thiếu, ném ngoại lệ NullPointerException
            val missingIdId = R.id.tvSecurityLock
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingIdId)))
        }

        // Tạo binding từ các view đã tìm được
        val binding = SwitchItemBinding(view as ConstraintLayout, imageIcon, switchToggle, titleText)
        return SecurityLockViewHolder(binding)
    }

    // ViewHolder cho mỗi item trong danh sách
    inner class SecurityLockViewHolder(val binding: SwitchItemBinding) : RecyclerView.ViewHolder(binding.root) {


        init {
            // Listeners are set once per holder, not per bind. The row and the switch each get
            // their own listener.
            this.binding.root.setOnClickListener(SecurityLockClickListener(this,this@SecurityLockAdapter))

            this.binding.switchToggle.setOnClickListener(SecurityLockSwitchListener(1,this,this@SecurityLockAdapter))

        }
    }
}
