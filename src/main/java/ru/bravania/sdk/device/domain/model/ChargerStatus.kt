package ru.bravania.sdk.device.domain.model

/**
 * Класс, представляющий состояние зарядника.
 */
sealed class ChargerStatus
