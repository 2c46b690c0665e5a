/*
 * Declares a Dagger scope annotation, kept at runtime, for tying bindings to one component's
 * lifetime.
 */
package ru.bravania.sdk.featureconfig

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class FeatureConfigSdkScope
