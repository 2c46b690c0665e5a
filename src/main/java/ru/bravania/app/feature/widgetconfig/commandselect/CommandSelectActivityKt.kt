/*
 * Shared helpers for the command-select flow: the device id sentinel, extension properties that
 * let fragments reach the activity's DI components, and a reporting shortcut. Both properties cast
 * the host to CommandSelectActivity, so any other host throws ClassCastException.
 */
@file:JvmName("CommandSelectActivityKt")

package ru.bravania.app.feature.widgetconfig.commandselect

import androidx.fragment.app.FragmentActivity
import ru.bravania.app.feature.widgetconfig.di.WidgetCommandSelectComponent
import ru.bravania.app.feature.widgetconfig.di.WidgetConfigFeatureComponent
import ru.bravania.lib.log.SLog

internal const val INVALID_DEVICE_ID = -1L

internal val FragmentActivity.featureComponent: WidgetConfigFeatureComponent
    get() = (this as CommandSelectActivity).featureComponent

internal val FragmentActivity.commandSelectComponent: WidgetCommandSelectComponent
    get() = (this as CommandSelectActivity).commandSelectComponent

internal fun SLog.report(message: String) {
    SLog.report(CommandSelectActivityException(message))
}

private const val TAG = "CommandSelectActivity"
