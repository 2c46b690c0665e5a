/*
 * Runtime-retained scope annotation marking bindings held once per DeviceInfoFeatureComponent
 * instance.
 */
package ru.bravania.app.feature.deviceinfo.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(value = AnnotationRetention.RUNTIME)
annotation class DeviceInfoFeatureScope
