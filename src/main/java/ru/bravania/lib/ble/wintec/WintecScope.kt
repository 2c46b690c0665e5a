/*
 * Dagger scope: a binding marked with it is created once per WintecComponent instance.
 */
package ru.bravania.lib.ble.wintec

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class WintecScope
