package ru.bravania.app.ui.adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter that takes its items from a data-binding expression.
 */
interface BindableAdapter<T> {
    fun setData(data: T)
}

/**
 * Does nothing when the adapter is missing or not a BindableAdapter. The cast is unchecked, so a
 * data type the adapter can't take fails only inside setData.
 */
@BindingAdapter("data")
fun <T> setRecyclerViewProperties(recyclerView: RecyclerView, data: T) {
    @Suppress("UNCHECKED_CAST")
    (recyclerView.adapter as? BindableAdapter<T>)?.setData(data)
}
