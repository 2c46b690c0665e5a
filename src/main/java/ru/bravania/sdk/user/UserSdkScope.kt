/*
 * Dagger scope annotation; bindings marked with it exist once per UserSdkComponent instance.
 */
package ru.bravania.sdk.user

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class UserSdkScope
