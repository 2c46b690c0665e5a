/*
 * Runtime-retained scope annotation; bindings marked with it share one instance per scoped
 * component.
 */
package ru.bravania.app.inapppopup.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(value = AnnotationRetention.RUNTIME)
annotation class InAppScope
