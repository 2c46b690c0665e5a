/*
 * Runtime-retained Dagger scope; bindings marked with it are shared within one splash component
 * instance.
 */
package ru.bravania.app.splash

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class SplashScreenScope
