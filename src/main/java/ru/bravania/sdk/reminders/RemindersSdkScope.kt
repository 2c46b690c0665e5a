/*
 * Dagger scope annotation: bindings marked with it exist once per RemindersSdkComponent instance.
 */
package ru.bravania.sdk.reminders

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(value = AnnotationRetention.RUNTIME)
annotation class RemindersSdkScope
