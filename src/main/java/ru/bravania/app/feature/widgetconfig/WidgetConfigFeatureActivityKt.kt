/*
 * Declares the intent extra keys and mode values the config activity reads, plus an accessor that
 * fetches the settings subcomponent by casting the host activity.
 */
@file:JvmName("WidgetConfigFeatureActivityKt")

package ru.bravania.app.feature.widgetconfig

import androidx.fragment.app.FragmentActivity
import ru.bravania.app.feature.widgetconfig.di.WidgetSettingsComponent

const val EXTRA_DEVICE_ID = "deviceId"

const val ADD_WIDGET_MODE = "ru.bravania.app.feature.widgetconfig.AddMode"
const val RECONFIGURE_WIDGET_MODE = "ru.bravania.app.feature.widgetconfig.ReconfigureMode"

const val EXTRA_WIDGET_CONFIG_MODE = "ru.bravania.app.feature.widgetconfig.ConfigMode"

/**
 * Throws ClassCastException from any other activity, and fails if called before onCreate builds
 * the component.
 */
val FragmentActivity.settingsComponent: WidgetSettingsComponent
    get() = (this as WidgetConfigFeatureActivity).settingsComponent
