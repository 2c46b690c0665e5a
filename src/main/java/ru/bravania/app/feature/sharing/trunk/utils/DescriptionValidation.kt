/*
 * Sealed root of description check results, split into success and failure.
 */
package ru.bravania.app.feature.sharing.trunk.utils

sealed class DescriptionValidation
