/*
 * ScanningResult case that carries the scanned text; being a data class, it gets value equality
 * and a readable toString.
 */
package ru.bravania.app.feature.wizard.steps.activationcode.model

data class ScanningFinished(val text: String) : ScanningResult()
