package ru.bravania.sdk.appsettings

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * Bindings with this scope live once per AppSettingsSdkComponent instance.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class AppSettingsSdkScope
