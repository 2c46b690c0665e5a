package ru.bravania.app.feature.device.embeddedmap

import androidx.lifecycle.MutableLiveData

private const val TAG = "EmbeddedMapViewModel"

// IDs
private const val ID_LISTEN_STATE = 1
private const val ID_MAP_ICONS = 2
private const val ID_SETTINGS = 3

private const val EMPTY = ""

private const val ZERO = 0
private const val MAP_ICONS_COUNT = 3
private const val PRECISE_LOCATION_RADIUS = 0
private const val MAP_BUTTON_INDEX = 0
private const val LOCATION_GPS_INDEX = 1
private const val LOCATION_LBS_INDEX = 2

// Re-emits the current value to notify observers again
fun <T> MutableLiveData<T>.fire() {
    // Assigning value calls setValue, so this must run on the main thread, or LiveData throws.
    value = value
}
