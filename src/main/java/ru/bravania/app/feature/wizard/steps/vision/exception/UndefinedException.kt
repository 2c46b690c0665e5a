/*
 * Data-free singleton member of the sealed vision input error family.
 */
package ru.bravania.app.feature.wizard.steps.vision.exception

object UndefinedException : VisionInputException()
