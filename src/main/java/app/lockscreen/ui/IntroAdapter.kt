package app.lockscreen.ui

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IntroItemBinding
import com.evretia.gartelor.applock.lockscreen.R
import nativeads.NativeAdLoader

/**
 * Intro pages are held as (drawable id, title, description). Pages 1 and 3 pick their image by ad
 * mode instead.
 */
class IntroAdapter constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is a plain property. Assigning items calls no notify, so callers must refresh the
     * adapter themselves.
     */
    var items: List<Triple<Int, String, String>> = emptyList()

    override fun getItemCount(): Int {
        // <-- Cập nhật số lượng item trong RecyclerView -->
        return this.items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // <-- Chắc chắn rằng holder là kiểu IntroViewHolder -->
        val viewHolder = holder as IntroViewHolder

        // <-- Lấy item hiện tại từ danh sách items -->
        val currentItem = items.get(viewHolder.absoluteAdapterPosition)

        //Cập nhật nội dung cho tiêu đề và mô tả
        viewHolder.binding.titleText.setText(currentItem.second)
        viewHolder.binding.descriptionText.setText(currentItem.third)

        // <-- Cập nhật icon cho item tùy theo vị trí của item -->
        when (viewHolder.absoluteAdapterPosition) {
            // The inner position test repeats the when branch, so only the ad mode decides the
            // image.
            1 -> // <-- Nếu là item thứ 2 -->
                if (viewHolder.absoluteAdapterPosition == 1 && NativeAdLoader.instance().isNormalMode) {
                    // <-- Nếu là chế độ 'normal', hiển thị icon normal -->
                    viewHolder.binding.imageIcon.setImageResource(R.drawable.img_intro_2_normal)
                } else {
                    // <-- Nếu không phải chế độ 'normal', hiển thị icon full ads -->
                    viewHolder.binding.imageIcon.setImageResource(R.drawable.img_intro_2_full_ads)
                }

            3 -> // <-- Nếu là item thứ 4 -->
                if (viewHolder.absoluteAdapterPosition == 3 && NativeAdLoader.instance().isNormalMode) {
                    // <-- Nếu là chế độ 'normal', hiển thị icon normal -->
                    viewHolder.binding.imageIcon.setImageResource(R.drawable.img_intro_4_normal)
                } else {
                    // <-- Nếu không phải chế độ 'normal', hiển thị icon full ads -->
                    viewHolder.binding.imageIcon.setImageResource(R.drawable.img_intro_4_full_ads)
                }

            else -> // <-- Đối với các item khác, sử dụng icon mặc định từ currentItem -->
                viewHolder.binding.imageIcon.setImageResource(currentItem.first)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // <-- Tạo view cho item từ layout R.layout.item_intro -->
        val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intro, parent, false)

        // Each required id must resolve, otherwise creation throws with that id's resource name.
        val imageIcon = ViewBindings.findChildViewById(view, R.id.im1) as ImageView?
        if (imageIcon == null) {
            val missingId = R.id.im1
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingId)))
        }

        val titleText = ViewBindings.findChildViewById(view, R.id.t1) as TextView?
        if (titleText == null) {
            val missingId = R.id.t1
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingId)))
        }

        val descriptionText = ViewBindings.findChildViewById(view, R.id.tv) as TextView?
        if (descriptionText == null) {
            val missingId = R.id.tv
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingId)))
        }

        // The cast requires the root of item_intro to be a ConstraintLayout.
        val binding = IntroItemBinding(view as ConstraintLayout, imageIcon, titleText, descriptionText)
        return IntroViewHolder(binding)
    }

    inner class IntroViewHolder(val binding: IntroItemBinding) : RecyclerView.ViewHolder(binding.rootLayout)
}
