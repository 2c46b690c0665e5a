/*
 * Dagger scope for bindings kept as one instance per SmartComfortSdkComponent.
 */
package ru.gardavex.sdk.smartcomfort

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class SmartComfortSdkScope
