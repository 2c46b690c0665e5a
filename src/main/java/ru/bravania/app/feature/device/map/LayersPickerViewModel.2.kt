package ru.bravania.app.feature.device.map

import ru.bravania.sdk.appsettings.domain.model.AppSettings

private const val ID_SET_LAYER_ENABLED = 1

private const val ID_SETTINGS = 2

private const val ID_OBSERVE_GEOFENCES = 3

private const val TAG = "LayersPickerViewModel"

private fun AppSettings.Maps.Type.isStarLine() =
    this == AppSettings.Maps.Type.STARLINE
