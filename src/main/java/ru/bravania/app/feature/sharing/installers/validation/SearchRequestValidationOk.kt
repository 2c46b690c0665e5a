/*
 * Singleton success result that extends the root directly, so it is never matched as a failure.
 */
package ru.bravania.app.feature.sharing.installers.validation

object SearchRequestValidationOk : SearchRequestValidation() {
}
