/*
 * Dagger scope marking bindings created once per WidgetSyncComponent instance.
 */
package ru.bravania.widgetsync

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class WidgetSyncScope
