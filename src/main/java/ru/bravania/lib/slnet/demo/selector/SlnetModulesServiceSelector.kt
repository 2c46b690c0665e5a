/*
 * Directs module reads and writes to the demo or the real SlnetModulesService, depending on
 * DemoProvider.isDemoEnabled at call time. Each write returns the Completable of whichever
 * delegate was chosen, so a write made in demo mode goes only to the demo service.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.lib.slnet.internal.SlnetModulesService
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.model.modules.DeviceModuleInfo
import ru.bravania.lib.slnet.model.modules.DeviceModules
import ru.bravania.lib.slnet.model.modules.SetDeviceModuleInfo
import ru.bravania.lib.slnet.model.modules.SetDeviceModules

internal class SlnetModulesServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetModulesService,
    private val demo: SlnetModulesService
) : SlnetModulesService {

    override fun getModules(deviceId: Long): Single<DeviceModules> =
        if (provider.isDemoEnabled) demo.getModules(deviceId) else origin.getModules(deviceId)

    /**
     * No copying or checking of data happens here; the SetDeviceModules object goes straight to
     * the delegate.
     */
    override fun setModules(deviceId: Long, data: SetDeviceModules): Completable =
        if (provider.isDemoEnabled) demo.setModules(deviceId, data) else origin.setModules(deviceId, data)

    override fun getModule(deviceId: Long, moduleId: String): Single<DeviceModuleInfo> =
        if (provider.isDemoEnabled) demo.getModule(deviceId, moduleId) else origin.getModule(deviceId, moduleId)

    /**
     * Declares SlnetDemoException for Java callers. This method throws nothing itself, so any such
     * exception comes from the delegate.
     */
    @Throws(SlnetDemoException::class)
    override fun setModule(deviceId: Long, moduleId: String, data: SetDeviceModuleInfo): Completable =
        if (provider.isDemoEnabled) demo.setModule(deviceId, moduleId, data) else origin.setModule(deviceId, moduleId, data)
}
