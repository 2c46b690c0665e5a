/*
 * Dagger scope that keeps one instance of a binding per LockSettingsFeatureComponent.
 */
package ru.bravania.app.feature.locksettings.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class LockSettingsFeatureScope
