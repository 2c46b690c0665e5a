/*
 * Dagger scope giving one provided instance per component; the annotation is kept at runtime.
 */
package ru.bravania.pushkit

import java.lang.annotation.Documented

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@Documented
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PushKitScope
