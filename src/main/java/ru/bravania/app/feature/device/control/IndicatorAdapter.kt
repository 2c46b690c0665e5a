/*
 * Turns a list of telemetry items into RecyclerView rows. setData hands the list to ListAdapter,
 * which diffs it with IndicatorDiffUtil. Each position maps to one of three layouts, chosen by
 * item class and, for ParkingPay, by telemetry type. onCreateViewHolder inflates that layout and
 * wraps it in its holder, giving the click listener to the two content holders. Stable ids come
 * from the getItemId extension. Attach and detach events go to the shimmer holders, which use the
 * two ShimmerFrameLayout helpers at the end.
 */
package ru.bravania.app.feature.device.control

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.item.ItemTelemetry
import ru.bravania.app.feature.device.control.item.ItemTelemetryImpl
import ru.bravania.app.feature.device.control.item.ItemTelemetryLoading
import ru.bravania.app.feature.device.control.item.ItemTelemetryType
import ru.bravania.app.feature.device.control.item.unique
import ru.bravania.app.feature.device.databinding.AdapterControlItemBinding
import ru.bravania.app.feature.device.databinding.AdapterControlLoadingItemBinding
import ru.bravania.app.feature.device.databinding.AdapterControlNotificationItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter

/**
 * These codes are returned by getItemViewType and switched on in onCreateViewHolder, so the two
 * must stay in step or creation throws.
 */
private const val VIEW_TYPE_ALERTABLE = 1
private const val VIEW_TYPE_NOTIFICATION = 2
private const val VIEW_TYPE_LOADING = 3

/**
 * A telemetry row's id is the hash of its type's unique key, so an update with new values for the
 * same type keeps its row id. A loading placeholder uses its own hashCode. The when needs no else
 * because these two branches cover every ItemTelemetry.
 */
fun ItemTelemetry.getItemId(): Long = when (this) {
    is ItemTelemetryImpl -> type.unique().hashCode()
    is ItemTelemetryLoading -> hashCode()
}.toLong()

class IndicatorAdapter(private val onItemTelemetryClickListener: OnItemTelemetryClickListener? = null) :
    ListAdapter<ItemTelemetry, IndicatorViewHolder>(IndicatorDiffUtil()), BindableAdapter<List<ItemTelemetry>> {

    // onChangeValueClick receives only the type of a mutable item, while onItemTelemetryClick
    // receives an immutable item itself, as NotificationViewHolder wires them.
    interface OnItemTelemetryClickListener {
        fun onChangeValueClick(type: ItemTelemetryType)
        fun onItemTelemetryClick(item: ItemTelemetryImpl)
    }

    init {
        // Rows are matched by getItemId rather than position. RecyclerView only accepts this
        // before an observer is registered, hence the call sits in init.
        setHasStableIds(true)
    }

    override fun setData(data: List<ItemTelemetry>) {
        submitList(data)
    }

    // Widened to public and made nullable, so an out-of-range position yields null instead of
    // throwing.
    public override fun getItem(position: Int): ItemTelemetry? = currentList.getOrNull(position)

    // An out-of-range position gives null, which falls to else and throws. ParkingPay items get
    // the notification layout, and every other telemetry type gets the alertable one.
    override fun getItemViewType(position: Int): Int = when (val item = currentList.getOrNull(position)) {
        is ItemTelemetryLoading -> VIEW_TYPE_LOADING
        is ItemTelemetryImpl -> when (item.type) {
            is ItemTelemetryType.ParkingPay -> VIEW_TYPE_NOTIFICATION
            else -> VIEW_TYPE_ALERTABLE
        }
        else -> throw IllegalStateException("unsupported item: $item")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_ALERTABLE -> {
                val binding = DataBindingUtil.inflate<AdapterControlItemBinding>(
                    inflater,
                    R.layout.adapter_control_item,
                    parent,
                    false
                )
                AlertableViewHolder(binding, onItemTelemetryClickListener)
            }
            VIEW_TYPE_NOTIFICATION -> {
                val binding = DataBindingUtil.inflate<AdapterControlNotificationItemBinding>(
                    inflater,
                    R.layout.adapter_control_notification_item,
                    parent,
                    false
                )
                NotificationViewHolder(binding, onItemTelemetryClickListener)
            }
            VIEW_TYPE_LOADING -> {
                val binding = DataBindingUtil.inflate<AdapterControlLoadingItemBinding>(
                    inflater,
                    R.layout.adapter_control_loading_item,
                    parent,
                    false
                )
                LoadingViewHolder(binding)
            }
            else -> throw IllegalStateException("unexpected viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    override fun getItemId(position: Int): Long {
        // RecyclerView.NO_ID is used for a position outside the current list.
        return currentList.getOrNull(position)?.getItemId() ?: RecyclerView.NO_ID
    }

    // Lets the shimmer holders resume when a row is shown again; other holders are ignored.
    override fun onViewAttachedToWindow(holder: IndicatorViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is NotificationViewHolder -> holder.onViewAttachedToWindow()
            is LoadingViewHolder -> holder.onViewAttachedToWindow()
            else -> Unit
        }
    }

    // Stops the shimmer when a row leaves the window, so it does not animate off-screen.
    override fun onViewDetachedFromWindow(holder: IndicatorViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is NotificationViewHolder -> holder.onViewDetachedFromWindow()
            is LoadingViewHolder -> holder.onViewDetachedFromWindow()
            else -> Unit
        }
    }
}

/**
 * Shows the overlay without starting it, then starts the animation. Each step is skipped if
 * already done, so repeated calls do not restart a running shimmer.
 */
internal fun ShimmerFrameLayout.startIfNeeded() {
    if (!isShimmerVisible) showShimmer(false)
    if (!isShimmerStarted) startShimmer()
}

/**
 * Reverse of startIfNeeded: hides the overlay, then stops the animation, each only when needed.
 */
internal fun ShimmerFrameLayout.stopIfNeeded() {
    if (isShimmerVisible) hideShimmer()
    if (isShimmerStarted) stopShimmer()
}
