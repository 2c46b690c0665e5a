/*
 * Sealed failure branch, so a when can cover every failure subtype.
 */
package ru.bravania.app.feature.sharing.trunk.utils

sealed class DescriptionValidationFailed : DescriptionValidation()
