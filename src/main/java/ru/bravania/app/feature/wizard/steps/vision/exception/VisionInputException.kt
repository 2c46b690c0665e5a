/*
 * Sealed root of the vision input error objects, so a when over them can be exhaustive.
 */
package ru.bravania.app.feature.wizard.steps.vision.exception

sealed class VisionInputException
