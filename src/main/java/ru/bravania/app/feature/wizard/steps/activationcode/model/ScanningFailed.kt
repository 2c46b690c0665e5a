/*
 * Shared ScanningResult case that carries no data; its toString returns its own name.
 */
package ru.bravania.app.feature.wizard.steps.activationcode.model

object ScanningFailed : ScanningResult() {
    override fun toString(): String = "ScanningFailed"
}
