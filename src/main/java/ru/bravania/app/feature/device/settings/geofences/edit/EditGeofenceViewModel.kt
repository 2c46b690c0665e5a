package ru.bravania.app.feature.device.settings.geofences.edit

private const val TAG = "EditGeofenceViewModel"

/**
 * The radius runs from 100 to 10000 in steps of 100, which gives 100 selectable values.
 */
private const val MIN_RADIUS = 100
private const val MAX_RADIUS = 10000
private const val RADIUS_STEP = 100

private const val MAX_TITLE_LENGTH = 200

/**
 * Placeholder values, presumably for fields that have no source value yet.
 */
private const val DEFAULT_ID = ""
private const val DEFAULT_TITLE = ""
private const val DEFAULT_RADIUS = 100
private const val DEFAULT_LATITUDE = 0.0
private const val DEFAULT_LONGITUDE = 0.0
private const val DEFAULT_COLOR = 0

private const val LOCATION_GPS_POSITION = 1
private const val LOCATION_LBS_POSITION = 2

private const val MAP_BUTTON_POSITION = 0
private const val MAP_ICONS_COUNT = 3

private const val ZERO = 0
private const val EMPTY = ""

private const val ID_LISTEN_STATE = 1
private const val ID_GET_SETTINGS = 2
private const val ID_DELETE_GEOFENCE = 3
