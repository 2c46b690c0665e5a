/*
 * Scope annotation whose bindings exist once per WidgetRenderComponent instance.
 */
package ru.bravania.widgetrender

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class WidgetRenderScope
