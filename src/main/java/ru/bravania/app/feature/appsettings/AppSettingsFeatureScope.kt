/*
 * Dagger scope for the app settings feature component, kept at runtime and documented.
 */
package ru.bravania.app.feature.appsettings

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class AppSettingsFeatureScope
