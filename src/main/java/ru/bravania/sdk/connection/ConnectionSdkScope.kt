/*
 * Dagger scope annotation that makes a provider yield one instance per ConnectionSdkComponent.
 */
package ru.bravania.sdk.connection

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ConnectionSdkScope
