package ru.bravania.app.feature.device.control.model

private const val TAG = "ModeViewModel"

/**
 * ID_STATE keys the state subscription registered through add.
 */
private const val ID_STATE = 1
