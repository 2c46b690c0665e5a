/*
 * Sealed IllegalStateException base; its subclasses must share this package and module, so a
 * `when` over them can be exhaustive.
 */
package ru.bravania.app.feature.profile.password

sealed class ChangePasswordException : IllegalStateException()
