/*
 * Dagger scope for bindings that live as long as one ProfileFeatureComponent.
 */
package ru.bravania.app.feature.profile

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ProfileFeatureScope
