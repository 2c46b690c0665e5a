/*
 * Singleton success result, kept outside the failure branch.
 */
package ru.bravania.app.feature.sharing.trunk.utils

object DescriptionValidationOk: DescriptionValidation()
