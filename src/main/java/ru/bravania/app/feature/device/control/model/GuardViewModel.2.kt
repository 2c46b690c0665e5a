package ru.bravania.app.feature.device.control.model

private const val TAG = "GuardViewModel"
/**
 * Id for the state subscription in this view model.
 */
private const val ID_STATE = 1
