/*
 * Data-binding adapters for the history screens, called by generated binding code with a view and
 * its bound value. They colour filter cards and icons by filter state and type, and title the
 * toolbar by the chosen period. They also compose an event's description text, tint an event
 * marker by its group and turn info messages into text. Colours come from theme attributes, so
 * they follow the current theme. Only dateFormat is shared between calls.
 */
@file:JvmName("HistoryBindingKt")

package ru.bravania.app.feature.device.history

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter

import java.text.SimpleDateFormat

import ru.bravania.app.R as AppR
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.history.info.model.HistoryInfoMessage
import ru.bravania.app.feature.device.history.info.model.HistoryInfoMessageImpl
import ru.bravania.app.feature.device.model.Custom
import ru.bravania.app.feature.device.model.Period
import ru.bravania.app.feature.device.model.Today
import ru.bravania.app.feature.device.model.Week
import ru.bravania.app.feature.device.model.Yesterday
import ru.bravania.app.ui.getNightMode
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.sdk.history.domain.model.EventGroup

private const val ALPHA_ENABLED = 1.0f
private const val ALPHA_DISABLED = 0.5f

private const val EMPTY = ""

/**
 * The pattern has weekday, day and month but no year, and it uses the default locale.
 */
private val dateFormat = SimpleDateFormat("EE dd MMM")

@BindingAdapter("filterBackgroundColor")
internal fun setFilterBackgroundColor(view: CardView, filter: ItemFilter) {
    val color = if (filter.enabled) {
        view.context.getThemeColor(R.attr.historyFilterSelectedBackgroundColor)
    } else {
        view.context.getThemeColor(R.attr.historyFilterUnselectedBackgroundColor)
    }
    view.setCardBackgroundColor(color)
}

@BindingAdapter("filterIcon")
internal fun setFilterIcon(view: ImageView, filter: ItemFilter) {
    // Used as an expression, so every filter type needs a branch. ALERT and ARM read the same
    // attributes as the ALARM and ARMING groups in setHistoryItemType, which keeps icon and event
    // colours matched.
    val color = when (filter.type) {
        ItemFilterType.ALERT -> view.context.getThemeColor(AppR.attr.historyAlertEventColor)
        ItemFilterType.ARM -> view.context.getThemeColor(AppR.attr.historyAlarmEventColor)
        ItemFilterType.COMMON -> view.context.getThemeColor(AppR.attr.historyCommonEventColor)
        ItemFilterType.SENSORS -> view.context.getThemeColor(AppR.attr.historySensorEventColor)
        ItemFilterType.SUBSYSTEMS -> view.context.getThemeColor(AppR.attr.historySubsystemsEventColor)
        ItemFilterType.PARKING_PAY -> view.context.getThemeColor(AppR.attr.historyParkingPayEventColor)
    }
    ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color))

    // The icon is dimmed to half opacity only in night mode when the filter is disabled. In day
    // mode a disabled icon stays opaque, and only its card background changes.
    view.alpha = if (view.context.resources.configuration.getNightMode() && !filter.enabled) {
        ALPHA_DISABLED
    } else {
        ALPHA_ENABLED
    }
}

@BindingAdapter("period")
internal fun setPeriodName(toolbar: Toolbar, period: Period): Toolbar {
    // Every case fills the same period_name template. The fixed periods pass a localized label,
    // and Custom passes its formatted dates.
    toolbar.title = when (period) {
        is Today -> {
            toolbar.context.getString(
                R.string.period_name, toolbar.resources.getString(R.string.track_time_today)
            )
        }
        is Yesterday -> {
            toolbar.context.getString(
                R.string.period_name, toolbar.resources.getString(R.string.track_time_yesterday)
            )
        }
        is Week -> {
            toolbar.context.getString(
                R.string.period_name, toolbar.resources.getString(R.string.track_time_week)
            )
        }
        is Custom -> {
            val from = dateFormat.format(period.from)
            val to = dateFormat.format(period.to)
            // Compares the formatted strings, so two moments with the same weekday, day and month
            // collapse to one date. Otherwise the title reads "from - to".
            if (from == to) {
                toolbar.context.getString(R.string.period_name, from)
            } else {
                toolbar.context.getString(R.string.period_name, "$from - $to")
            }
        }
    }
    return toolbar
}

@BindingAdapter("eventDescription")
internal fun setEventDescription(view: TextView, item: ItemHistory) {
    // Parts are joined with the dot divider in the order description, source, error. A source is
    // first put into the history_event_source template. For example,
    // ItemHistoryDescriptionSourceError gives the description, a divider, the formatted source, a
    // divider, then the error.
    view.text = when (item) {
        is ItemHistoryDescription -> {
            item.description
        }
        is ItemHistoryDescriptionSource -> {
            val divider = view.context.getString(R.string.history_event_dot_divider)
            val source = String.format(view.context.getString(R.string.history_event_source), item.source)
            "${item.description}$divider$source"
        }
        is ItemHistoryDescriptionError -> {
            val divider = view.context.getString(R.string.history_event_dot_divider)
            "${item.description}$divider${item.error}"
        }
        is ItemHistoryDescriptionSourceError -> {
            val divider = view.context.getString(R.string.history_event_dot_divider)
            val source = String.format(view.context.getString(R.string.history_event_source), item.source)
            "${item.description}$divider$source$divider${item.error}"
        }
    }
}

@BindingAdapter("historyItemType")
internal fun setHistoryItemType(view: View, item: ItemHistory) {
    // Used as a statement, so a group without a branch keeps whatever background the view already
    // had.
    when (item.type) {
        EventGroup.ALARM -> {
            view.setBackgroundColor(view.context.getThemeColor(AppR.attr.historyAlertEventColor))
        }
        EventGroup.ARMING -> {
            view.setBackgroundColor(view.context.getThemeColor(AppR.attr.historyAlarmEventColor))
        }
        EventGroup.CAR_SUBSYSTEMS -> {
            view.setBackgroundColor(view.context.getThemeColor(AppR.attr.historySubsystemsEventColor))
        }
        EventGroup.COMMON -> {
            view.setBackgroundColor(view.context.getThemeColor(AppR.attr.historyCommonEventColor))
        }
        EventGroup.SENSOR -> {
            view.setBackgroundColor(view.context.getThemeColor(AppR.attr.historySensorEventColor))
        }
        EventGroup.PARKING_PAY -> {
            view.setBackgroundColor(view.context.getThemeColor(AppR.attr.historyParkingPayEventColor))
        }
    }
}

@BindingAdapter("historyInfoMessage")
internal fun setHistoryInfoMessage(view: TextView, item: HistoryInfoMessage) {
    // Only HistoryInfoMessageImpl carries a string resource to show; any other message sets empty
    // text.
    view.text = when (item) {
        is HistoryInfoMessageImpl -> {
            view.context.getString(item.stringRes)
        }
        else -> EMPTY
    }
}
