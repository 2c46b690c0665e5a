/*
 * Stands in for the modules service in demo mode, where no module data exists. Three methods hand
 * back an already failed Single or Completable, so the exception is built when the method is
 * called but reaches the caller only as an onError after subscription; setModule instead throws
 * straight away.
 */
package ru.bravania.lib.slnet.demo.service

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import ru.bravania.lib.slnet.internal.SlnetModulesService
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.model.modules.DeviceModuleInfo
import ru.bravania.lib.slnet.model.modules.DeviceModules
import ru.bravania.lib.slnet.model.modules.SetDeviceModuleInfo
import ru.bravania.lib.slnet.model.modules.SetDeviceModules

/**
 * The demo has no modules: the reads and setModules answer SlnetDemoException through onError, as a
 * request would; setModule throws it when called.
 */
class SlnetModulesServiceDemo @Inject constructor(
        private val dataHolder: SlnetDataHolder
) : SlnetModulesService {

    /**
     * Single.error emits nothing but the error; no network or holder call is made.
     */
    override fun getModules(deviceId: Long): Single<DeviceModules> =
            Single.error(SlnetDemoException("SlnetModulesService.getModules not supported"))

    /**
     * The returned Completable never completes normally; subscribers get only onError.
     */
    override fun setModules(deviceId: Long, data: SetDeviceModules): Completable =
            Completable.error(SlnetDemoException("SlnetModulesService.setModules not supported"))

    /**
     * The moduleId argument is not inspected, so every id fails the same way.
     */
    override fun getModule(deviceId: Long, moduleId: String): Single<DeviceModuleInfo> =
            Single.error(SlnetDemoException("SlnetModulesService.getModule not supported"))

    /**
     * Declares the exception for Java callers.
     */
    @Throws(SlnetDemoException::class)
    override fun setModule(deviceId: Long, moduleId: String, data: SetDeviceModuleInfo): Completable =
            throw SlnetDemoException("SlnetModulesService.setModule not supported")
}
