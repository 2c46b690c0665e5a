/*
 * Sealed base for a vision name that is either known or missing.
 */
package ru.bravania.app.feature.device.vision.main.model

sealed class ItemVisionName
