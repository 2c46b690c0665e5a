package ru.bravania.app.feature.appsettings.sound

private const val TAG = "SoundViewModel"

/**
 * Distinct ids that tell the get-settings and set-settings operations apart.
 */
private const val ID_GET_SETTINGS = 1
private const val ID_SET_SETTINGS = 2
