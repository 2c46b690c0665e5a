/*
 * Dagger scope marking objects kept once per docs component instance.
 */
package ru.bravania.sdk.docs

import javax.inject.Scope

@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DocsSdkScope
