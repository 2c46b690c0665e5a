/*
 * Dagger scope: each binding marked with it is created once per DeeplinkComponent instance.
 */
package ru.bravania.app.deeplink

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class DeeplinkScope
