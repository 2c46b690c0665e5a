package ru.bravania.app.feature.device.map.settings

import androidx.lifecycle.MutableLiveData

private const val TAG = "MapSettingsViewModel"
private const val ID_GET_SETTINGS = 1
private const val ID_SET_SETTINGS = 2
private const val ID_SET_PHONE_LOCATION = 3

/**
 * Re-assigns the current value so observers fire again even if it is unchanged. It must run on the
 * main thread.
 */
private fun <T> MutableLiveData<T>.fire() {
    this.value = this.value
}
