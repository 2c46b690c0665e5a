/*
 * Dagger scope that keeps one instance of an annotated binding per alarm widget component.
 */
package ru.bravania.sdk.alarmwidget

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class AlarmWidgetSdkScope
