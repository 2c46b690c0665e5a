package ru.bravania.app.feature.device.settings

private const val TAG = "EditDeviceInfoFragment"

private const val NULL = -1L

/**
 * Zero-based slot indexes for the first and second SIM.
 */
private const val FIRST_SIM = 0
private const val SECOND_SIM = 1
