/*
 * Dagger scope marking bindings that are created once per EmergencyWidgetComponent instance and
 * then reused.
 */
package ru.bravania.app.feature.emergencywidget

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class EmergencyWidgetScope
