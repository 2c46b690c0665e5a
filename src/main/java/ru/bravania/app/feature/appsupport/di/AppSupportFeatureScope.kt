/*
 * Dagger scope marker: bindings carrying it are created once per AppSupportFeatureComponent
 * instance.
 */
package ru.bravania.app.feature.appsupport.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AppSupportFeatureScope
