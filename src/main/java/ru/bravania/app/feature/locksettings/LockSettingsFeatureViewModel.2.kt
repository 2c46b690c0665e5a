package ru.bravania.app.feature.locksettings

/**
 * These are private to this file, so the same names in sibling files do not clash.
 */
private const val ID_SAVE_SETTINGS = 1
private const val TAG = "LockSettingsFeatureViewModel"
