/*
 * Dagger scope that keeps one WidgetManager per AppWidgetFeatureComponent instance.
 */
package ru.bravania.app.feature.widget

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
internal annotation class AppWidgetFeatureScope
