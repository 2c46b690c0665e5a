/*
 * Exposes reading and writing of device modules by forwarding every call unchanged to the internal
 * modules service. Calls work either on the whole module set of a device or on one module picked
 * by its string id.
 */
package ru.bravania.lib.slnet.internal.impl

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.lib.slnet.api.SlnetModulesService
import ru.bravania.lib.slnet.model.modules.DeviceModuleInfo
import ru.bravania.lib.slnet.model.modules.DeviceModules
import ru.bravania.lib.slnet.model.modules.SetDeviceModuleInfo
import ru.bravania.lib.slnet.model.modules.SetDeviceModules

internal class SlnetModulesServiceImpl(
    private val delegate: ru.bravania.lib.slnet.internal.SlnetModulesService
) : SlnetModulesService {

    override fun getModules(deviceId: Long): Single<DeviceModules> {
        return delegate.getModules(deviceId)
    }

    /**
     * Both set calls return Completable, so callers learn only whether the write succeeded and
     * never get the stored modules back.
     */
    override fun setModules(deviceId: Long, data: SetDeviceModules): Completable {
        return delegate.setModules(deviceId, data)
    }

    override fun getModule(deviceId: Long, moduleId: String): Single<DeviceModuleInfo> {
        return delegate.getModule(deviceId, moduleId)
    }

    override fun setModule(deviceId: Long, moduleId: String, data: SetDeviceModuleInfo): Completable {
        return delegate.setModule(deviceId, moduleId, data)
    }
}
