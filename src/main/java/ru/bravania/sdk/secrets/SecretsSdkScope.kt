/*
 * Marks bindings that Dagger creates once per SecretsSdkComponent instance.
 */
package ru.bravania.sdk.secrets

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class SecretsSdkScope
