/*
 * Declares a javax.inject scope annotation, kept at runtime, for speech widget bindings.
 */
package ru.bravania.app.speechwidget

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class SpeechWidgetScope
