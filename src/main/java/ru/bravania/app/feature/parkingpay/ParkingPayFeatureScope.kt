/*
 * Dagger scope whose bindings are cached once per ParkingPayFeatureComponent instance.
 */
package ru.bravania.app.feature.parkingpay

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

@Scope
@MustBeDocumented
@Retention(RUNTIME)
annotation class ParkingPayFeatureScope
