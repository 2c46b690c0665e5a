/*
 * Dagger scope for bindings that exist once per alarm settings feature component.
 */
package ru.bravania.app.feature.alarmsettings.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AlarmSettingsFeatureScope
