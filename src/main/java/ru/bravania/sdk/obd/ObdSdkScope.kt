/*
 * Dagger scope marking bindings kept once per ObdSdkComponent instance, such as ObdInteractor.
 */
package ru.bravania.sdk.obd

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ObdSdkScope
