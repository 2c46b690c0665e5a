package ru.bravania.sdk.device.domain.model

/**
 * Сеалед-класс, представляющий ток.
 */
sealed class Current
