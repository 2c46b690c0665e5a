/*
 * Dagger scope that keeps one binding instance per WidgetSdkComponent.
 */
package ru.bravania.sdk.widget

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class WidgetSdkScope
