/*
 * Dagger scope: bindings marked with it exist once per vision component.
 */
package ru.bravania.sdk.vision

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class VisionSdkScope()
