package ru.bravania.app.feature.device.settings

private const val TAG = "DeviceInfoViewModel"

/**
 * Each id must stay distinct from the others.
 */
private const val ID_GENERAL_INFO = 1
private const val ID_GET_DEVICE_INFO = 2
private const val ID_REMOVE_DEVICE = 3
private const val ID_STATE = 4
private const val ID_DETACH_SHARED_DEVICE = 5
