/*
 * Data-binding adapters that turn device list state into view properties. The device list goes to
 * the RecyclerView's adapter, and an empty-state view appears when there is nothing to show. Each
 * device row gets its selection, status text, status icon and a motion transition. The status icon
 * comes from a private mapping from Status to a drawable, reached through an extension on the
 * item.
 */
package ru.bravania.app.feature.devices

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.devices.ItemDeviceList.Status
import ru.bravania.app.feature.devices.model.ItemDevices
import ru.bravania.app.feature.devices.model.ItemDevicesLoaded
import ru.bravania.app.feature.devices.model.ItemDevicesNotLoaded
import ru.bravania.app.ui.adapter.BindableAdapter

@BindingAdapter("devices")
fun setDevices(recyclerView: RecyclerView, item: ItemDevices) {
    // The safe cast means a RecyclerView with no adapter, or with an adapter that is not a
    // BindableAdapter, is skipped without error.
    val bindableAdapter = recyclerView.adapter as? BindableAdapter<Any>
    bindableAdapter?.apply {
        // Any state other than loaded, for example ItemDevicesNotLoaded, hands the adapter an
        // empty list, so earlier rows are cleared.
        setData((item as? ItemDevicesLoaded)?.devices ?: listOf<ItemDeviceList>())
    }
}

@BindingAdapter("noDevicesVisible")
fun setNoDevicesVisibility(view: View, item: ItemDevices) {
    // The view is shown for a loaded but empty list or for the not-loaded state; any other
    // ItemDevices state hides it.
    view.visibility = when {
        item is ItemDevicesLoaded && item.devices.isEmpty() -> View.VISIBLE
        item is ItemDevicesNotLoaded -> View.VISIBLE
        else -> View.GONE
    }
}

@BindingAdapter("deviceSelected")
fun setDeviceSelected(view: View, item: ItemDeviceList) {
    view.isSelected = item.selected
}

@BindingAdapter("deviceStatusText")
fun setDeviceStatus(view: TextView, item: ItemDeviceList) {
    view.text = when (item.status) {
        Status.ONLINE -> view.context.getString(R.string.online)
        Status.OFFLINE -> when {
            // An empty formattedDate falls back to the plain offline text rather than "offline
            // since" with a blank date.
            item.formattedDate.isNotEmpty() -> view.context.getString(R.string.offline_since, item.formattedDate)
            else -> view.context.getString(R.string.offline)
        }
        // UNKNOWN shows the same offline text but still gets its own icon in the mapping below.
        Status.UNKNOWN -> view.context.getString(R.string.offline)
        Status.BLE -> view.context.getString(R.string.ble_connect)
    }
}

@BindingAdapter("deviceStatusImage")
fun setDeviceStatusImage(view: ImageView, item: ItemDeviceList) {
    view.setImageResource(item.getDrawableResId())
    // Only BLE tints the icon; other statuses keep the drawable's own colors.
    if (item.status == Status.BLE) {
        // The tint targets the drawable set on the line above, so the order of these two steps
        // matters.
        val drawable = DrawableCompat.wrap(view.drawable)
        drawable.setTint(
            ContextCompat.getColor(view.context, ru.bravania.app.R.color.bleTintColor)
        )
    }
}

@BindingAdapter("holderState")
fun setHolderState(view: MotionLayout, isVisible: Boolean) {
    // True drives the MotionLayout toward its end state, and false drives it back toward its
    // start.
    if (isVisible) {
        view.transitionToEnd()
    } else {
        view.transitionToStart()
    }
}

private fun ItemDeviceList.getDrawableResId(): Int {
    return status.getDrawableResId()
}

/**
 * The when is exhaustive over Status, so a new status needs both an icon here and a text branch in
 * setDeviceStatus.
 */
private fun Status.getDrawableResId(): Int {
    return when (this) {
        Status.ONLINE -> ru.bravania.app.R.drawable.ic_status_online_24dp
        Status.OFFLINE -> ru.bravania.app.R.drawable.ic_status_offline_24dp
        Status.UNKNOWN -> ru.bravania.app.R.drawable.ic_status_local_24dp
        Status.BLE -> ru.bravania.app.R.drawable.ic_bluetooth_24dp
    }
}
