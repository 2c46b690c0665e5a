/*
 * Contract implemented by XmlSettingsSlpBleSL: per-device reads, writes, apply, reset, firmware
 * version and device properties as Rx types, plus synchronous conversion of typed setting values
 * into output variables.
 */
package ru.bravania.sdk.xmlsettings.data

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.lib.slnet.model.None
import ru.bravania.lib.slnet.model.device.InputVariables
import ru.bravania.lib.slnet.model.device.OutputVariables
import ru.bravania.lib.slnet.model.device.TypedVariables
import ru.bravania.lib.slnet.model.device.Variables
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.domain.model.DeviceProperties

interface XmlSettingsSlpWorker {
    fun slpRead(deviceId: Long, input: InputVariables): Single<Variables>

    fun slpWrite(deviceId: Long, variables: OutputVariables): Single<None>

    fun slpApply(deviceId: Long): Completable

    fun slpReset(deviceId: Long, crcCheckEnabled: Boolean): Completable

    fun slpGetVersion(deviceId: Long): Single<String>

    fun slpGetDeviceProperties(deviceId: Long): Single<DeviceProperties>

    /**
     * Returns directly rather than as a Single; the BLE implementation skips entries it cannot
     * resolve instead of failing.
     */
    fun mapOutputVariables(context: XmlSettingsContext, variables: TypedVariables): OutputVariables
}
