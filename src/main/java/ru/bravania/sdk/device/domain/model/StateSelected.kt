package ru.bravania.sdk.device.domain.model

/**
 * State that carries the selected Device; two instances are equal when their devices are.
 */
internal data class StateSelected(
    val device: Device
) : State()
