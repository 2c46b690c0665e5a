/*
 * Scope that ties the annotated bindings to one instance per render component.
 */
package ru.bravania.alarmwidget.main.render.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AlarmWidgetRenderScope
