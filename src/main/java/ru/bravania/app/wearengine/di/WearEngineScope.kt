/*
 * Dagger scope: bindings marked with it exist once per WearEngineComponent.
 */
package ru.bravania.app.wearengine.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class WearEngineScope
