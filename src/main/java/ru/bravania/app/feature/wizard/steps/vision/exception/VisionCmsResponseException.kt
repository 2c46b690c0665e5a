/*
 * Singleton vision input error case with no fields of its own.
 */
package ru.bravania.app.feature.wizard.steps.vision.exception

object VisionCmsResponseException : VisionInputException()
