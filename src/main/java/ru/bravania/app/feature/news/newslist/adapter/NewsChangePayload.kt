/*
 * Payload objects sent with list item changes; None is the only kind.
 */
package ru.bravania.app.feature.news.newslist.adapter

sealed class NewsChangePayload {
  object None : NewsChangePayload()
}
