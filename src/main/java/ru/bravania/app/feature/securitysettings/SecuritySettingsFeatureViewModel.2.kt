package ru.bravania.app.feature.securitysettings

/**
 * Binary ids for the view model's operations; each value is different.
 */
private const val ID_OBSERVE_SECURITY_STATE = 0b1
private const val ID_SET_UNAUTHORIZED_CONTROL = 0b10
private const val ID_GET_UNAUTHORIZED_CONTROL = 0b11
private const val ID_SET_SETTINGS = 0b100

private const val TAG = "SecuritySettingsFeatureViewModel"
