/*
 * Dagger scope annotation that keeps SlidModule's scoped providers single per component.
 */
package ru.bravania.lib.slid

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class SlidScope
