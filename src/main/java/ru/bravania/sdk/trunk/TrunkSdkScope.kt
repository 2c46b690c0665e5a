/*
 * Dagger scope that ties scoped bindings to the life of one TrunkSdkComponent.
 */
package ru.bravania.sdk.trunk

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class TrunkSdkScope
