/*
 * Dagger scope holding one WidgetSizeManager and AllowedCommandsProvider per feature component.
 */
package ru.bravania.app.feature.widgetconfig.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
internal annotation class WidgetConfigFeatureScope
