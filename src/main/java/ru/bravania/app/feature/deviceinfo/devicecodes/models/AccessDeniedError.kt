/*
 * Stateless singleton case of the sealed DeviceCodesError hierarchy, usable in exhaustive when
 * branches.
 */
package ru.bravania.app.feature.deviceinfo.devicecodes.models

data object AccessDeniedError : DeviceCodesError()
