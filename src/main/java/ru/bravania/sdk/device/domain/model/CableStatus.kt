package ru.bravania.sdk.device.domain.model

/**
 * Класс, представляющий состояние кабеля.
 */
sealed class CableStatus
