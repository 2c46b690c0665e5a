/*
 * Declares a file-private log tag and five distinct integer constants, numbered 1 to 5.
 */
package ru.bravania.app.feature.parkingpay

private const val TAG = "ParkingPayFeatureViewModel"

private const val ID_STORIES = 1
private const val ID_MARK_STEP_COMPLETED = 2
private const val ID_OBSERVE_AUTO_STOP_SETTINGS = 3
private const val ID_OBSERVE_AUTO_STOP_ENABLED = 4
private const val ID_SET_AUTO_STOP_ENABLED = 5
