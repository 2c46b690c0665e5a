/*
 * Private constants for the map view model: log tag, timings, positions, request ids and default
 * zoom. They are file-private, so only code in this file can read them.
 */
@file:JvmName("MapViewModelKt")

package ru.bravania.app.feature.device.map

private const val TAG = "MapViewModel"

private const val EMPTY = ""

private const val ZERO = 0

private const val PROGRESS_DURATION = 250L
private const val MAP_BUTTON_POSITION = 0
/**
 * Matches the three positions 0, 1 and 2 defined here.
 */
private const val MAP_ICONS_COUNT = 3

private const val LOCATION_GPS_POSITION = 1
private const val LOCATION_LBS_POSITION = 2

private const val ID_LISTEN_STATE = 1
private const val ID_GET_SETTINGS = 2
private const val ID_PHONE_LOCATION = 3
private const val ID_GET_UNITS = 4
private const val ID_SHOW_PROGRESS = 5
private const val ID_GET_TRAFFIC_DATA = 6
private const val ID_OBSERVE_GEOFENCES = 8
private const val ID_REFRESH_GEOFENCES = 9
private const val ID_USER_LOCATION = 10

private const val DEFAULT_ZOOM = 0.0
