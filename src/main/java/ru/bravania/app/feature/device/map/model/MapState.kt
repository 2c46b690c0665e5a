/*
 * Map state is either a device or a track variant; copy changes only the phone-location flag and
 * keeps the variant.
 */
package ru.bravania.app.feature.device.map.model

sealed class MapState {
    abstract val isPhoneLocationAllowed: Boolean
}

fun MapState.copy(isPhoneLocationAllowed: Boolean) = when (this) {
    is MapStateDevice -> copy(isPhoneLocationAllowed)
    is MapStateTrack -> copy(isPhoneLocationAllowed)
}
