@file:JvmName("BindableAdapterKt")

package ru.bravania.app.feature.auth.ui

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.ui.adapter.BindableAdapter

/** Установка данных в списке. */
@BindingAdapter("data")
fun <T> setRecyclerViewProperties(recyclerView: RecyclerView, data: T) {
    (recyclerView.adapter as? BindableAdapter<T>)?.setData(data)
}
