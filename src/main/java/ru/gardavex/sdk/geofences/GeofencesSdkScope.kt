/*
 * Dagger scope marking bindings kept as one instance per geofences component.
 */
package ru.gardavex.sdk.geofences

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class GeofencesSdkScope
