/*
 * Dagger scope for WidgetConfigurationComponent, kept at runtime.
 */
package ru.bravania.deviceselection

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class WidgetConfigurationScope
