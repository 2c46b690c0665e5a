package ru.bravania.sdk.modules

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

/**
 * Dagger-Scope for sharing components in scope of ModulesSdk-module
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
public annotation class ModulesSdkScope
