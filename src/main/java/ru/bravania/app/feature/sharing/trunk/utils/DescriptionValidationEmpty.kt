/*
 * Singleton result on the failed branch of DescriptionValidation.
 */
package ru.bravania.app.feature.sharing.trunk.utils

object DescriptionValidationEmpty: DescriptionValidationFailed()
