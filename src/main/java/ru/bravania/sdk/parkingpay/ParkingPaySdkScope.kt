/*
 * Dagger scope for objects created once per ParkingPaySdkComponent instance.
 */
package ru.bravania.sdk.parkingpay

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ParkingPaySdkScope
