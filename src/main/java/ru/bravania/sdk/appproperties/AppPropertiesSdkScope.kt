/*
 * Scope annotation tying scoped bindings to the lifetime of one AppPropertiesSdkComponent
 * instance.
 */
package ru.bravania.sdk.appproperties

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AppPropertiesSdkScope
