/*
 * Dagger scope: each binding marked with it gets one instance per CmdSdkComponent.
 */
package ru.bravania.sdk.cmd

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class CmdSdkScope
