/*
 * Dagger scope for bindings created once per FeedbackSdkComponent instance.
 */
package ru.bravania.sdk.feedback

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FeedbackSdkScope
