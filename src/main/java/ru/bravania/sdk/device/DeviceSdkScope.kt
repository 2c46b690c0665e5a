/*
 * Defines the scope annotation that ties scoped bindings to one DeviceSdkComponent instance.
 */
package ru.bravania.sdk.device

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class DeviceSdkScope
