/*
 * Holder for the loading placeholder row; it keeps the inflated layout and binds no data.
 */
package ru.bravania.app.feature.news.newslist.adapter

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.news.databinding.ItemLoadingBinding

class NewsLoadingViewHolder(dataBinding: ItemLoadingBinding) :
    RecyclerView.ViewHolder(dataBinding.root) {

}
