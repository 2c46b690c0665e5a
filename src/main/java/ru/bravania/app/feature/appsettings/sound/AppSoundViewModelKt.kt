/*
 * Log tag and three distinct integer ids for sound settings requests.
 */
package ru.bravania.app.feature.appsettings.sound

private const val TAG: String = "SoundViewModel"

private const val ID_GET_SETTINGS: Int = 1
private const val ID_SET_SETTINGS: Int = 2
private const val ID_RESET_SOUNDS: Int = 3
