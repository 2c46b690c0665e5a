/*
 * Shows news in a RecyclerView, where each entry is either a full news item or a loading
 * placeholder. getItemViewType picks a view type from the entry's class, and onCreateViewHolder
 * inflates the matching data-binding layout. onBindViewHolder fills in only full items, because
 * placeholders carry no data. New lists arrive through setData and are diffed by NewsDiffUtil
 * before rows change.
 */
package ru.bravania.app.feature.news.newslist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.news.R
import ru.bravania.app.feature.news.databinding.AdapterNewsItemBinding
import ru.bravania.app.feature.news.databinding.ItemLoadingBinding
import ru.bravania.app.feature.news.model.ItemNews
import ru.bravania.app.feature.news.model.ItemNewsFullInfo
import ru.bravania.app.feature.news.model.ItemNewsLoading
import ru.bravania.app.ui.adapter.BindableAdapter

private const val TYPE_NORMAL = 1
private const val TYPE_LOADING = 2

class NewsAdapter(private val listener: NewsListener) :
  ListAdapter<ItemNews, RecyclerView.ViewHolder>(NewsDiffUtil()),
  BindableAdapter<List<ItemNews>> {

  override fun setData(data: List<ItemNews>) {
    // submitList diffs against the current list in the background, so currentList shows the new
    // data only after the diff is applied.
    submitList(data)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    // Any other view type, including TYPE_LOADING, gets the loading layout.
    return if (viewType == TYPE_NORMAL) {
      val dataBinding: AdapterNewsItemBinding = DataBindingUtil.inflate(
          layoutInflater, R.layout.adapter_news_item,
          parent, false
      )
      NewsViewHolder(dataBinding, listener)
      
    } else {
      val dataBinding: ItemLoadingBinding = DataBindingUtil.inflate(
          layoutInflater, R.layout.item_loading,
          parent, false
      )
      NewsLoadingViewHolder(dataBinding)
    }
  }
  
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is NewsViewHolder) {
      val item = currentList[position]
      // If the entry is not a full item, nothing is bound and the holder keeps its previous item.
      holder.bind(item as? ItemNewsFullInfo ?: return)
    }
  }
  
  override fun getItemViewType(position: Int): Int {
    // Every entry that is not an ItemNewsLoading is drawn as a normal news row.
    return when(currentList[position]) {
      is ItemNewsLoading -> TYPE_LOADING
      else -> TYPE_NORMAL
    }
  }
}
