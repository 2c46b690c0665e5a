package ru.bravania.app.feature.device

/**
 * The log tag matches the view model's class name.
 */
private const val TAG = "ParkingPayIndicationViewModel"

private const val ID_IN_PARKING_ZONE: Int = 1
private const val ID_CHECK_SESSION_STATUS: Int = 2
