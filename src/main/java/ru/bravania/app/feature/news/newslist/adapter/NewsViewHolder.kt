/*
 * Holds one full news row. bind stores the item both for the data-binding layout and for the click
 * handler, which is set up once in init.
 */
package ru.bravania.app.feature.news.newslist.adapter

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.news.databinding.AdapterNewsItemBinding
import ru.bravania.app.feature.news.model.ItemNews
import ru.bravania.app.feature.news.model.ItemNewsFullInfo

class NewsViewHolder(
    private val binding: AdapterNewsItemBinding,
    listener: NewsListener?
) : RecyclerView.ViewHolder(binding.root) {

  var item: ItemNews? = null

  init {
    itemView.setOnClickListener {
      // Clicks before the first bind, or with a null listener, do nothing.
      item?.let { listener?.onNewsItemClick(it) }
    }
  }

  fun bind(item: ItemNewsFullInfo) {
    this.item = item
    binding.item = item
  }
}
