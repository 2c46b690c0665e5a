package ru.bravania.sdk.device.domain.model

/**
 * Видеокамера.
 */
sealed class Vision
