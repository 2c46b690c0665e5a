/*
 * Data binding adapters for lists and command rows. One hands bound data to a RecyclerView's
 * adapter, one sets a row background by list type, and three format command codes into text views
 * from string resources.
 */
package ru.bravania.app.feature.appsupport

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.appsupport.model.ItemCommand
import ru.bravania.app.feature.appsupport.model.ItemCommandSingle
import ru.bravania.app.feature.appsupport.model.ItemCommandTrigger
import ru.bravania.app.feature.appsupport.reservechannel.commands.adapter.ReserveChannelListType
import ru.bravania.app.ui.adapter.BindableAdapter

/**
 * Does nothing when the adapter is absent or is not a BindableAdapter, because the as? cast yields
 * null and the call is skipped.
 */
@BindingAdapter("data")
fun <T> RecyclerView.setData(data: T) {
    (adapter as? BindableAdapter)?.setData(data)
}

@BindingAdapter("cmdItemBackground")
fun View.setCmdItemBackground(listType: ReserveChannelListType): Resources.Theme {
    val context = context
    val theme = context.theme
    val typedValue = TypedValue().apply {
        when (listType) {
            ReserveChannelListType.SMS -> theme.resolveAttribute(ru.bravania.app.R.attr.selectableSectionBackgroundStyle, this, true)
            // Voice items have no background; resourceId stays 0
            ReserveChannelListType.VOICE -> Unit
        }
    }
    // For VOICE the resource id is 0, which clears any background set earlier on a reused view.
    setBackgroundResource(typedValue.resourceId)
    return theme
}

@BindingAdapter("commandCode")
fun TextView.setCommandCode(item: ItemCommand) {
    text = when (item) {
        is ItemCommandSingle -> item.code
        is ItemCommandTrigger -> String.format(context.getString(R.string.sms_codes), item.on, item.off)
    }
}

@BindingAdapter("triggerOnText")
fun TextView.setTriggerOnText(item: ItemCommandTrigger) {
    text = String.format(context.getString(R.string.cmd_code_on), item.on)
}

@BindingAdapter("triggerOffText")
fun TextView.setTriggerOffText(item: ItemCommandTrigger) {
    text = String.format(context.getString(R.string.cmd_code_off), item.off)
}
