/*
 * Dagger scope that keeps one instance of a binding per track SDK component.
 */
package ru.bravania.sdk.track

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class TrackSdkScope
