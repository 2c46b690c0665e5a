/*
 * Callback that news row holders use to report a tapped news item.
 */
package ru.bravania.app.feature.news.newslist.adapter

import ru.bravania.app.feature.news.model.ItemNews

interface NewsListener {
  fun onNewsItemClick(item: ItemNews)
}
