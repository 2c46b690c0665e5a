/*
 * Dagger scope: annotated bindings get one instance per VehiclesSdkComponent.
 */
package ru.bravania.sdk.vehicles

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(value = AnnotationRetention.RUNTIME)
annotation class VehiclesSdkScope
