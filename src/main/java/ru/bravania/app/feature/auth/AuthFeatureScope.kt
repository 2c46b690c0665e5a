/*
 * Marks bindings held once per AuthFeatureComponent, which means once per auth activity instance.
 */
package ru.bravania.app.feature.auth

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class AuthFeatureScope
