package ru.bravania.app.feature.wizard.steps.activationcode.model

/**
 * Sealed root of the scan outcomes, so a when over its subtypes can be exhaustive without an else
 * branch.
 */
sealed class ScanningResult
