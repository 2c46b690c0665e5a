/*
 * Stateless singleton DeviceCodesError case, distinct from ReadFailedError and AccessDeniedError
 * in when.
 */
package ru.bravania.app.feature.deviceinfo.devicecodes.models

data object WriteFailedError : DeviceCodesError()
