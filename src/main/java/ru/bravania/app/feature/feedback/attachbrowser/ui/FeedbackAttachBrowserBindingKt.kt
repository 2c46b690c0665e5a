/*
 * Data-binding adapter for the "urls" attribute: it hands the value to the RecyclerView's adapter
 * when that adapter is a BindableAdapter, and does nothing otherwise.
 */
@file:JvmName("FeedbackAttachBrowserBindingKt")

package ru.bravania.app.feature.feedback.attachbrowser.ui

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.ui.adapter.BindableAdapter

@BindingAdapter("urls")
fun <T> setRecyclerViewUrls(recyclerView: RecyclerView, data: T) {
	(recyclerView.adapter as? BindableAdapter<T>)?.setData(data)
}
