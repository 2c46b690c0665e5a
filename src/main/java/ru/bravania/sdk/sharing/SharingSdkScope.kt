/*
 * Dagger scope that keeps a binding once per SharingSdkComponent instance.
 */
package ru.bravania.sdk.sharing

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class SharingSdkScope
