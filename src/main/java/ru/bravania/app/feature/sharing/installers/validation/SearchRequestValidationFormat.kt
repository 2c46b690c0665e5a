/*
 * A second stateless failure singleton, a sibling of the empty case under the failed branch.
 */
package ru.bravania.app.feature.sharing.installers.validation

object SearchRequestValidationFormat : SearchRequestValidationFailed() {
}
