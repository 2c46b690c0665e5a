/*
 * Second stateless failure outcome; compare by identity or an is-check.
 */
package ru.bravania.app.feature.sharing.users.validation

internal object EmailValidationFormat : EmailValidationFailed()
