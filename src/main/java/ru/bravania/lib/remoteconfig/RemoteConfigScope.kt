/*
 * Dagger scope: a binding marked with it is created once per RemoteConfigComponent instance.
 */
package ru.bravania.lib.remoteconfig

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@Retention(value = AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class RemoteConfigScope
