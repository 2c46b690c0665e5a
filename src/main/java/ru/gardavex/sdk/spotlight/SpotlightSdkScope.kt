/*
 * Dagger scope for bindings created once per SpotlightSdkComponent instance.
 */
package ru.gardavex.sdk.spotlight

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class SpotlightSdkScope
