/*
 * Dagger scope annotation that keeps a binding to one instance per TelemetrySdkComponent.
 */
package ru.bravania.sdk.telemetry

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class TelemetrySdkScope
