/*
 * Data-binding adapter for the "refreshing" attribute that copies the bound boolean onto
 * SwipeRefreshLayout.isRefreshing.
 */
package ru.bravania.app.feature.devices.binding

import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@BindingAdapter("refreshing")
fun setRefreshing(layout: SwipeRefreshLayout, refreshing: Boolean) {
    layout.isRefreshing = refreshing
}
