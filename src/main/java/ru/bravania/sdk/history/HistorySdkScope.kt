/*
 * Dagger scope for bindings that live once per HistorySdkComponent instance.
 */
package ru.bravania.sdk.history

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class HistorySdkScope
