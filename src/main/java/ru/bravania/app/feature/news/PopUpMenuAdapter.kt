/*
 * A ListView-style adapter over a list of strings for the news popup menu. Each getView call
 * inflates a fresh item_popup binding and has a PopUpMenuHolder fill in the text and click
 * listener. Every row therefore reports its clicks to the same listener.
 */
package ru.bravania.app.feature.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.databinding.DataBindingUtil

import java.util.ArrayList

import ru.bravania.app.feature.news.databinding.ItemPopupBinding

class PopUpMenuAdapter constructor(
        private val items: ArrayList<String> = ArrayList(),
        private val listener: NewsPopUpListener
        ) : BaseAdapter() {
    private var menuItemWidth: Int = 0

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): String = items[position]

    /**
     * Every row has id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = LayoutInflater.from(parent?.context)
        // attachToParent is false because the list view adds the returned root itself.
        val binding: ItemPopupBinding = DataBindingUtil.inflate(inflater, R.layout.item_popup, parent, false)
        val holder = PopUpMenuHolder(binding, listener)
        holder.bind(getItem(position))
        menuItemWidth = binding.root.measuredWidth
        return binding.root
    }
}
