/*
 * Dagger scope tying a binding to one SharingFeatureComponent instance, retained at runtime.
 */
package ru.bravania.app.feature.sharing.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class SharingFeatureScope
