/*
 * Dagger scope: a binding marked with it is created once per ProfileSdkComponent instance.
 */
package ru.bravania.sdk.profile

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ProfileSdkScope
