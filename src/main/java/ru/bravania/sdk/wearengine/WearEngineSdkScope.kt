/*
 * Dagger scope marking bindings that exist once per WearEngineSdkComponent instance.
 */
package ru.bravania.sdk.wearengine

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(value = AnnotationRetention.RUNTIME)
annotation class WearEngineSdkScope
