/*
 * Shows a keypad in a RecyclerView, with every key styled from a DataModel entry. The entry's
 * viewType picks a number, empty or delete layout in onCreateViewHolder. onBindViewHolder then
 * picks its branch by position as well as viewType, and applies the entry's image, size, text
 * style and margin. Each holder wires its button to numberClickListener and reports only the
 * adapter position, so the caller maps positions to keys. Assigning dataModels redraws the whole
 * pad.
 */
package app.lockscreen.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lockscreen.LockScreenHelper
import app.model.DataModel
import app.ui.binding.ItemDeleteBinding
import app.ui.binding.ItemEmptyBinding
import app.ui.binding.ItemNumberBinding
import androidx.core.content.res.ResourcesCompat

class PinCodeAdapter(
    val context: Context?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list triggers a full refresh; changing the current list in place does not
     * notify the adapter.
     */
    var dataModels = arrayListOf<DataModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Holders capture this value when they are created, so it must be set before the first layout;
     * later changes do not reach existing holders.
     */
    var numberClickListener: ((Int) -> Unit)? = null

    override fun getItemCount() = dataModels.size

    /**
     * The type comes from the data, 1 for number and 2 for empty, while onBindViewHolder also
     * checks position. A position's entry must therefore carry the type that matches the branch
     * taken for it, or the holder cast fails.
     */
    override fun getItemViewType(position: Int): Int {
        return dataModels[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Number keys: positions 0-8, and position 10 when it holds a number
        if (position in 0..8 || (position == 10 && dataModels[position].viewType == 1)) {
            val viewHolder = holder as NumberViewHolder
            val dataModel = dataModels[position]
            val bitmap = dataModel.backgroundPinButton?.run {
                BitmapFactory.decodeResource(context?.resources, this)
            }
            // Scale the button image to the given size in dp
            val scaledBitmap = bitmap?.let {
                // This converts dp to px as dp × densityDpi/160; for example, 60 dp at densityDpi
                // 480 gives 60 × 3 = 180 px. The system resources stand in when the context is
                // null.
                val width = dataModel.positionX?.let { positionX ->
                    (positionX * ((context?.resources ?: Resources.getSystem()).displayMetrics.densityDpi / 160f)).toInt()
                }
                val height = dataModel.positionY?.let { positionY ->
                    (positionY * ((context?.resources ?: Resources.getSystem()).displayMetrics.densityDpi / 160f)).toInt()
                }
                // Scaling happens only when both sizes are given; otherwise the result is null.
                if (width != null && height != null) Bitmap.createScaledBitmap(it, width, height, true) else null
            }
            // With no sizes, the resource is used as the button background. If only one size is
            // set, scaledBitmap is null and the image is cleared.
            if (dataModel.positionX == null && dataModel.positionY == null) {
                dataModel.backgroundPinButton?.let { bg ->
                    viewHolder.bindItem.btnNumber.setBackgroundResource(bg)
                }
            } else {
                viewHolder.bindItem.btnNumber.setImageBitmap(scaledBitmap)
            }
            // Rebinding sets the number text every time, so a recycled holder never keeps an
            // earlier key's label.
            viewHolder.bindItem.tvNumber.text = dataModel.number
            dataModel.colorNumber?.let { viewHolder.bindItem.tvNumber.setTextColor(it) }
            // sizeNumber is taken in sp, so it follows the user's font scale.
            dataModel.sizeNumber?.toFloat()
                ?.let { viewHolder.bindItem.tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
            // This is null when typeFace or the context is missing, which leaves the default
            // typeface on recycled views.
            viewHolder.bindItem.tvNumber.typeface =
                dataModel.typeFace?.let { typeFace ->
                    context?.let {
                        ResourcesCompat.getFont(
                            it,
                            typeFace
                        )
                    }
                }
            // The same margin, given in dp, is applied to all four sides of the key's container.
            dataModel.margin?.let {
                val marginInDp = LockScreenHelper.dpToPx(context, it.toFloat())
                LockScreenHelper.setViewMargins(
                    viewHolder.bindItem.ct1,
                    marginInDp.toInt(),
                    marginInDp.toInt(),
                    marginInDp.toInt(),
                    marginInDp.toInt()
                )
            }
        } else if (position == 9 && dataModels[position].viewType == 2) {
            val viewHolder = holder as EmptyViewHolder
            val dataModel = dataModels[position]
            val bitmap = dataModel.backgroundPinButton?.run {
                BitmapFactory.decodeResource(context?.resources, this)
            }
            // Scale the button image to the given size in dp
            val scaledBitmap = bitmap?.let {
                val width = dataModel.positionX?.let { positionX ->
                    (positionX * ((context?.resources ?: Resources.getSystem()).displayMetrics.densityDpi / 160f)).toInt()
                }
                val height = dataModel.positionY?.let { positionY ->
                    (positionY * ((context?.resources ?: Resources.getSystem()).displayMetrics.densityDpi / 160f)).toInt()
                }
                if (width != null && height != null) Bitmap.createScaledBitmap(it, width, height, true) else null
            }
            if (dataModel.positionX == null && dataModel.positionY == null) {
                dataModel.backgroundPinButton?.let { bg ->
                    viewHolder.bindItem.btnNumberEmpty.setBackgroundResource(bg)
                }
            } else {
                viewHolder.bindItem.btnNumberEmpty.setImageBitmap(scaledBitmap)
            }
            dataModel.margin?.let {
                val marginInDp = LockScreenHelper.dpToPx(context, it.toFloat())
                LockScreenHelper.setViewMargins(
                    viewHolder.bindItem.ct2,
                    marginInDp.toInt(),
                    marginInDp.toInt(),
                    marginInDp.toInt(),
                    marginInDp.toInt()
                )
            }
        } else {
            // Delete covers every position the branches above do not take, such as 11 and a
            // non-number entry at 10.
            val viewHolder = holder as DeleteViewHolder
            val dataModel = dataModels[position]
            dataModel.backgroundPinButton?.let { viewHolder.bindItem.btnNumberDelete.setBackgroundResource(it) }
            // colorDelete tints only the icon and leaves the button background untouched.
            dataModel.colorDelete?.let { viewHolder.bindItem.icon.setColorFilter(it) }
            dataModel.margin?.let {
                val marginInDp = LockScreenHelper.dpToPx(context, it.toFloat())
                LockScreenHelper.setViewMargins(
                    viewHolder.bindItem.ct3,
                    marginInDp.toInt(),
                    marginInDp.toInt(),
                    marginInDp.toInt(),
                    marginInDp.toInt()
                )
            }
        }
    }

    /**
     * Any type other than 1 or 2 inflates the delete layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val itemBinding = ItemNumberBinding.inflate(LayoutInflater.from(context), parent, false)
            return NumberViewHolder(itemBinding, numberClickListener)
        }
        if (viewType == 2) {
            val itemBinding = ItemEmptyBinding.inflate(LayoutInflater.from(context), parent, false)
            return EmptyViewHolder(itemBinding, numberClickListener)
        }
        val itemBinding = ItemDeleteBinding.inflate(LayoutInflater.from(context), parent, false)
        return DeleteViewHolder(itemBinding, numberClickListener)
    }

    inner class NumberViewHolder(
        binding: ItemNumberBinding,
        numberListener: ((Int) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        val bindItem: ItemNumberBinding = binding

        init {
            // The position is read at click time, so the listener gets the holder's current place;
            // this is RecyclerView.NO_POSITION while the holder is unbound.
            binding.btnNumber.setOnClickListener { numberListener?.invoke(absoluteAdapterPosition) }
        }
    }

    inner class EmptyViewHolder(
        binding: ItemEmptyBinding,
        numberListener: ((Int) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        val bindItem: ItemEmptyBinding = binding

        init {
            // The empty key is clickable too and reports its position like a number key.
            binding.btnNumberEmpty.setOnClickListener {
                numberListener?.invoke(
                    absoluteAdapterPosition
                )
            }
        }
    }

    inner class DeleteViewHolder(
        binding: ItemDeleteBinding,
        numberListener: ((Int) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        val bindItem: ItemDeleteBinding = binding

        init {
            // Delete reports only its position as well, so the caller tells delete apart by the
            // index it receives.
            binding.btnNumberDelete.setOnClickListener { numberListener?.invoke(absoluteAdapterPosition) }
        }
    }

}
