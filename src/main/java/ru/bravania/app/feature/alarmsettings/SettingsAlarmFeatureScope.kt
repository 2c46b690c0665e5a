/*
 * Dagger scope that ties bindings to one SettingsAlarmFeatureComponent instance.
 */
package ru.bravania.app.feature.alarmsettings

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class SettingsAlarmFeatureScope
