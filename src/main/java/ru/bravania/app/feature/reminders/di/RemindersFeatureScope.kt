/*
 * Dagger scope annotation tying scoped bindings to one RemindersFeatureComponent instance.
 */
package ru.bravania.app.feature.reminders.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class RemindersFeatureScope
