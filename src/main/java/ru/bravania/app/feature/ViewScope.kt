/*
 * A javax.inject scope annotation, retained at runtime, for scoping bindings in DI components.
 */
package ru.bravania.app.feature

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewScope
