/*
 * Stateless singleton case in the sealed vision input error hierarchy.
 */
package ru.bravania.app.feature.wizard.steps.vision.exception

object LinkToSharedDeviceException : VisionInputException()
