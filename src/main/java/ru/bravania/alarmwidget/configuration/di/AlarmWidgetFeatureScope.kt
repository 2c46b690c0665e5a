/*
 * Dagger scope that ties the alarm widget module's bindings to one feature component's lifetime.
 */
package ru.bravania.alarmwidget.configuration.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class AlarmWidgetFeatureScope
