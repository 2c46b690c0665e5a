package ru.bravania.lib.slnet.demo.service

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import ru.bravania.lib.slnet.api.SlnetModulesService
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.model.modules.DeviceModuleInfo
import ru.bravania.lib.slnet.model.modules.DeviceModules
import ru.bravania.lib.slnet.model.modules.SetDeviceModuleInfo
import ru.bravania.lib.slnet.model.modules.SetDeviceModules

/**
 * Every member throws as soon as it is called and returns no Single or Completable, so callers get
 * the exception synchronously rather than through onError.
 */
class SlnetModulesServiceDemo @Inject constructor(
        private val dataHolder: SlnetDataHolder
) : SlnetModulesService {

    override fun getModules(deviceId: Long): Single<DeviceModules> =
            throw SlnetDemoException("SlnetModulesService.getModules not supported")

    override fun setModules(deviceId: Long, data: SetDeviceModules): Completable =
            throw SlnetDemoException("SlnetModulesService.setModules not supported")

    override fun getModule(deviceId: Long, moduleId: String): Single<DeviceModuleInfo> =
            throw SlnetDemoException("SlnetModulesService.getModule not supported")

    /**
     * Declares the exception for Java callers. The other three members throw the same exception
     * without declaring it.
     */
    @Throws(SlnetDemoException::class)
    override fun setModule(deviceId: Long, moduleId: String, data: SetDeviceModuleInfo): Completable =
            throw SlnetDemoException("SlnetModulesService.setModule not supported")
}
