/*
 * Binds a list of picture and text pairs to guide pages, one holder per page, and redraws
 * everything when the list is replaced.
 */
package com.evretia.gartelor.applock.lockscreen.view.guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evretia.gartelor.applock.lockscreen.R

/**
 * The guide's pages: each item is a picture and its text. Assigning [items] redraws the pages.
 */
class GuidePagerAdapter : RecyclerView.Adapter<GuidePagerAdapter.GuideViewHolder>() {
    var items = ArrayList<Pair<Int, String>>()
        set(value) {
            // Only reassignment triggers the redraw; changing the current list in place sends no
            // notification.
            field = value
            notifyDataSetChanged()
        }

    class GuideViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are found once per holder and reused for every page bound to it.
         */
        val image: ImageView = view.findViewById(R.id.imgGuide)
        val text: TextView = view.findViewById(R.id.tvGuide)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder =
        GuideViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_guide, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
        // first is a drawable resource id, second the page text.
        holder.image.setImageResource(items[position].first)
        holder.text.text = items[position].second
    }
}
