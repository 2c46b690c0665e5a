/*
 * Dagger scope that ties scoped bindings to one SettingsSdkComponent instance and is kept at
 * runtime.
 */
package ru.bravania.sdk.settings

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class SettingsSdkScope
