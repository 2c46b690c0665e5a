/*
 * Declares a runtime-retained javax.inject scope annotation for SDK-scoped bindings.
 */
package ru.bravania.sdk

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class SdkScope
