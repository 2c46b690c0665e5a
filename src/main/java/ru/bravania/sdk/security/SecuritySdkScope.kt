/*
 * Dagger scope; bindings marked with it exist once per SecuritySdkComponent.
 */
package ru.bravania.sdk.security

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class SecuritySdkScope
