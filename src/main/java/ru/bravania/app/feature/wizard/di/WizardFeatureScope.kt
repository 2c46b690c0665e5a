/*
 * Dagger scope that keeps a binding once per WizardFeatureComponent instance; retained at runtime.
 */
package ru.bravania.app.feature.wizard.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class WizardFeatureScope
