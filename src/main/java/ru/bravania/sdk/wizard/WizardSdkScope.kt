/*
 * Scope annotation that makes Dagger keep one instance per WizardSdkComponent for each provider
 * that carries it.
 */
package ru.bravania.sdk.wizard

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Retention(value = AnnotationRetention.RUNTIME)
@Scope
annotation class WizardSdkScope
