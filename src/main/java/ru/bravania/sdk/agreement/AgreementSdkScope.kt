/*
 * Scope annotation tying bindings to one agreement component's lifetime, kept at runtime.
 */
package ru.bravania.sdk.agreement

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AgreementSdkScope
