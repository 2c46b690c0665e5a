/*
 * Dagger scope annotation: bindings marked with it are created once per AuthSdkComponent instance.
 */
package ru.bravania.sdk.auth

import java.lang.annotation.Documented
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@Documented
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthSdkScope
