package ru.bravania.sdk.device.domain.model

/**
 * Класс, представляющий состояние зарядки.
 */
sealed class ChargeState
