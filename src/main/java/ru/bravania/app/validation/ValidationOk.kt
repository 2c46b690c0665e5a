/*
 * Defines a stateless singleton that extends Validation directly rather than ValidationFailed.
 */
package ru.bravania.app.validation

object ValidationOk : Validation()
