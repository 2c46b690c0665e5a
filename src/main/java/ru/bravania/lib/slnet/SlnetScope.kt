/*
 * Declares a javax.inject scope annotation, kept at runtime, for shared bindings.
 */
package ru.bravania.lib.slnet

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class SlnetScope
