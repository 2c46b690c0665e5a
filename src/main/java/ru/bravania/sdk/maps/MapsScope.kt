/*
 * Scope annotation tying scoped bindings, such as the interactor, to the lifetime of one
 * MapsComponent instance.
 */
package ru.bravania.sdk.maps

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class MapsScope
