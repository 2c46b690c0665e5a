/*
 * Custom javax.inject scope annotation with runtime retention, so it stays visible to reflection
 * as well as annotation processing.
 */
package ru.bravania.widgetsync

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@MustBeDocumented
@Scope
@Retention(value = AnnotationRetention.RUNTIME)
annotation class WidgetScope
