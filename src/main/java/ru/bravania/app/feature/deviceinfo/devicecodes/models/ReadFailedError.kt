/*
 * Stateless singleton DeviceCodesError case with no payload, so all references are equal.
 */
package ru.bravania.app.feature.deviceinfo.devicecodes.models

data object ReadFailedError : DeviceCodesError()
