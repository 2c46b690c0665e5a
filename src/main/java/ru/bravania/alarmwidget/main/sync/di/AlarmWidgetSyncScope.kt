/*
 * Dagger scope: bindings annotated with it are created once per AlarmWidgetSyncComponent.
 */
package ru.bravania.alarmwidget.main.sync.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class AlarmWidgetSyncScope
