/*
 * Declares the device settings operations per device id as Rx types: read, write, apply, reset,
 * version and property queries, and mapping typed values into output variables. Compared with
 * XmlSettingsSlpWorker it adds ForceGsm variants of write and mapping and returns the mapped
 * output as a Single.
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

interface XmlSettingsSlpEngine {
    // SLP Read
    fun slpRead(deviceId: Long, input: InputVariables): Single<Variables>

    // SLP Write
    fun slpWrite(deviceId: Long, variables: OutputVariables): Single<None>

    /**
     * Same signature as slpWrite, selected through its ForceGsm name.
     */
    fun slpWriteForceGsm(deviceId: Long, variables: OutputVariables): Single<None>

    // SLP Apply
    fun slpApply(deviceId: Long): Completable

    // SLP Reset
    fun slpReset(deviceId: Long, crcCheckEnabled: Boolean): Completable

    // SLP Get Version
    fun slpGetVersion(deviceId: Long): Single<String>

    // SLP Get Device Properties
    fun slpGetDeviceProperties(deviceId: Long): Single<DeviceProperties>

    /**
     * Asynchronous, unlike the worker's synchronous mapOutputVariables.
     */
    fun mapOutputVariables(context: XmlSettingsContext, variables: TypedVariables): Single<OutputVariables>

    fun mapOutputVariablesForceGsm(context: XmlSettingsContext, variables: TypedVariables): Single<OutputVariables>
}
