/*
 * Dagger scope annotation that ties bindings to a single DevicesFeatureComponent instance.
 */
package ru.bravania.app.feature.devices

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class DevicesFeatureScope
