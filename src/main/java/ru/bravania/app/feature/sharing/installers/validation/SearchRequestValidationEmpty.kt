/*
 * Stateless singleton failure case, so there is one shared instance to check with `is` or `==`.
 */
package ru.bravania.app.feature.sharing.installers.validation

object SearchRequestValidationEmpty : SearchRequestValidationFailed() {
}
