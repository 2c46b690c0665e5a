package ru.bravania.lib.slnet.api

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.model.modules.DeviceModuleInfo
import ru.bravania.lib.slnet.model.modules.DeviceModules
import ru.bravania.lib.slnet.model.modules.SetDeviceModuleInfo
import ru.bravania.lib.slnet.model.modules.SetDeviceModules

/**
 * Only setModule declares SlnetDemoException, so Java callers of it must handle that checked
 * exception. The other calls report failures only through the Rx stream.
 */
interface SlnetModulesService {

    /**
     * Get full list of device modules
     */
    fun getModules(deviceId: Long
    ): Single<DeviceModules>

    /**
     * Get module by id
     */
    fun getModule(
        deviceId: Long,
        moduleId: String
    ): Single<DeviceModuleInfo>

    /**
     * Update list of device modules
     */
    fun setModules(deviceId: Long,
                   data: SetDeviceModules
    ): Completable

    /**
     * Update module's state by id
     */
    @Throws(SlnetDemoException::class)
    fun setModule(
        deviceId: Long,
        moduleId: String,
        data: SetDeviceModuleInfo
    ): Completable
}
