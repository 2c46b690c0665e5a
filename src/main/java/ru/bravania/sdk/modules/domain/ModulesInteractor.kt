/*
 * Declares reading a device's modules, all of them or one by id, as Flowables, and saving them as
 * Completables.
 */
package ru.bravania.sdk.modules.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.sdk.modules.domain.model.Module

interface ModulesInteractor {

    fun getModules(deviceId: Long): Flowable<List<Module>>

    fun getModule(deviceId: Long, id: String): Flowable<Module>

    fun setModules(deviceId: Long, modules: List<Module>): Completable

    @Throws(SlnetDemoException::class)
    fun setModule(deviceId: Long, module: Module): Completable
}
