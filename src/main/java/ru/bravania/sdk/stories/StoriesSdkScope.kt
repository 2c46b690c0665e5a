/*
 * Scope annotation marking bindings kept as one instance per stories component.
 */
package ru.bravania.sdk.stories

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(value = AnnotationRetention.RUNTIME)
annotation class StoriesSdkScope
