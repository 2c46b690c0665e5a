/*
 * Binding adapter for a RecyclerView's data attribute: passes the value to the adapter's setData
 * only when the current adapter is a BindableAdapter, otherwise it does nothing.
 */
@file:JvmName("BindableAdapterKt")

package ru.bravania.app.feature.parkingpay

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.ui.adapter.BindableAdapter

@BindingAdapter(value = ["data"])
fun <T> setRecyclerViewProperties(recyclerView: RecyclerView, data: T) {
    val adapter = recyclerView.adapter

    (adapter as? BindableAdapter<T>)?.setData(data)
}
