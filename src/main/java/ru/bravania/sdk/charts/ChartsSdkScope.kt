/*
 * Dagger scope; a binding marked with it lives as long as its ChartsSdkComponent instance.
 */
package ru.bravania.sdk.charts

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ChartsSdkScope
