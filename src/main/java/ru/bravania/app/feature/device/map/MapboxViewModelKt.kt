/*
 * File-private helpers for the map view model: a tag, request ids, a LiveData re-emit helper and a
 * MapState copy that sets phone location permission.
 */
package ru.bravania.app.feature.device.map

import androidx.lifecycle.MutableLiveData

private const val TAG = "MapboxViewModel"

private const val ID_LISTEN_STATE = 1
private const val ID_GET_SETTINGS = 2
private const val ID_SET_SETTINGS = 3
private const val ID_GET_UNITS = 4

private fun <T> MutableLiveData<T>.fire() {
    // Assigning the current value back makes LiveData notify observers again without changing what
    // it holds.
    value = value
}

private fun MapState.copy(isPhoneLocationAllowed: Boolean): MapState {
    // MapStateInactive is returned as is, so the flag is dropped for it.
    return when (this) {
        is MapStateActiveDevice -> copy(isPhoneLocationAllowed = isPhoneLocationAllowed)
        is MapStateActiveTrack -> copy(isPhoneLocationAllowed = isPhoneLocationAllowed)
        is MapStateInactive -> this
    }
}
