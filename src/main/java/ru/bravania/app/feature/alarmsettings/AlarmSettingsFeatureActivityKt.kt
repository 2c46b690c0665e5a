/*
 * Declares the composition local that carries the alarm settings feature component, along with a
 * -1 sentinel constant. Reading the local without a provider throws IllegalStateException.
 */
@file:JvmName("AlarmSettingsFeatureActivityKt")

package ru.bravania.app.feature.alarmsettings

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import ru.bravania.app.feature.alarmsettings.di.AlarmSettingsFeatureComponent

private const val NULL = -1L

val LocalFeatureComponent: ProvidableCompositionLocal<AlarmSettingsFeatureComponent> =
    staticCompositionLocalOf { error("AlarmSettingsFeatureComponent not provided") }
