/*
 * Dagger scope marking objects kept once per diagnostics component instance.
 */
package ru.bravania.sdk.diagnostics

import javax.inject.Scope

@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DiagnosticsSdkScope
