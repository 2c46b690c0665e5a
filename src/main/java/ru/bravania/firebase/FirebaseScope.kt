/*
 * Dagger scope annotation; bindings marked with it are created once per FirebaseComponent
 * instance.
 */
package ru.bravania.firebase

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class FirebaseScope
