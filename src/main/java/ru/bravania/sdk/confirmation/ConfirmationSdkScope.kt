/*
 * Dagger scope for this SDK; scoped bindings are created once per component instance.
 */
package ru.bravania.sdk.confirmation

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfirmationSdkScope
