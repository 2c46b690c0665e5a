/*
 * Singleton generic validation failure with no state.
 */
package ru.bravania.app.validation

object ValidationEmpty : ValidationFailed()
