package ru.bravania.sdk.device.domain.model

/**
 * Модель, представляющая состояние зарядки.
 *
 * @property timeToFull Время до полной зарядки.
 * @property gain Текущая мощность зарядки.
 * @property current Текущий ток зарядки.
 * @property maxCurrent Максимально потребляемый ток зарядки.
 * @property maxLimitPercent Лимит заряда в процентах.
 * @property maxLimitKwth Лимит заряда в кВтч.
 * @property ports Зарядные порты.
 */
data class ChargeStateImpl(
    val timeToFull: TimeToFull,
    val gain: Gain,
    val current: Current,
    val maxCurrent: Current,
    val maxLimitPercent: MaxLimit,
    val maxLimitKwth: MaxLimit,
    val ports: List<Port>
) : ChargeState()
