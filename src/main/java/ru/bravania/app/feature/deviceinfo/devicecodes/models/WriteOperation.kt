/*
 * Operation case wrapping a DeviceCodes value; data class equality compares the wrapped codes.
 */
package ru.bravania.app.feature.deviceinfo.devicecodes.models

import ru.bravania.sdk.secrets.domain.model.DeviceCodes

data class WriteOperation(val codes: DeviceCodes) : Operation()
