/*
 * Singleton vision input error case; it carries no extra data.
 */
package ru.bravania.app.feature.wizard.steps.vision.exception

object VisionCmsRequestException : VisionInputException()
