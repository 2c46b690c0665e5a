/*
 * Binding adapter for the "data" attribute. It passes the bound value to setData when the
 * RecyclerView's adapter is a BindableAdapter, and ignores the value otherwise, including when
 * there is no adapter.
 */
package ru.bravania.app.feature.devices.ui.adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.ui.adapter.BindableAdapter

@BindingAdapter("data")
fun <T> setRecyclerViewProperties(recyclerView: RecyclerView, data: T) {
    val adapter = recyclerView.adapter
    if (adapter is BindableAdapter<*>) {
        @Suppress("UNCHECKED_CAST")
        (adapter as BindableAdapter<T>).setData(data)
    }
}
