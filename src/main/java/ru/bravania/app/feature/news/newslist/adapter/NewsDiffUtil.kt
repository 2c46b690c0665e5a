/*
 * Tells ListAdapter how old and new news entries line up. Full items match by id, any two loading
 * placeholders match each other, and a full item never matches a placeholder.
 */
package ru.bravania.app.feature.news.newslist.adapter

import androidx.recyclerview.widget.DiffUtil

import ru.bravania.app.feature.news.model.ItemNews
import ru.bravania.app.feature.news.model.ItemNewsFullInfo
import ru.bravania.app.feature.news.model.ItemNewsLoading

class NewsDiffUtil : DiffUtil.ItemCallback<ItemNews>() {
  override fun areItemsTheSame(oldItem: ItemNews, newItem: ItemNews): Boolean {
    return if (oldItem is ItemNewsFullInfo && newItem is ItemNewsFullInfo) {
      oldItem.id == newItem.id
    } else oldItem is ItemNewsLoading && newItem is ItemNewsLoading
  }
  
  override fun areContentsTheSame(oldItem: ItemNews, newItem: ItemNews): Boolean {
    // Uses equals, so any property change on an item, such as the read flag, counts as changed
    // content.
    return oldItem == newItem
  }
  
  override fun getChangePayload(oldItem: ItemNews, newItem: ItemNews): Any? {
    // A non-null payload for every change lets RecyclerView rebind the same holder instead of
    // swapping it.
    return NewsChangePayload.None
  }
}
