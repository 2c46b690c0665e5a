/*
 * Binding attribute "data" passes the bound value to setData when the RecyclerView's adapter is a
 * BindableAdapter.
 */
package ru.bravania.app.feature.profile.ui.adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.ui.adapter.BindableAdapter

@BindingAdapter("data")
fun <T: Any> setRecyclerViewProperties(recyclerView: RecyclerView, data: T?) {
	(recyclerView.adapter as? BindableAdapter<T?>)?.setData(data)
}
