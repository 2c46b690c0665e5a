/*
 * Defines the storage contract the interactor works through, covering per-device module lists and
 * single modules. Reads take a CacheStrategy that chooses cache or cache and remote. Writes return
 * Completable. The interactor treats a ModuleListEmpty emission as the cue to migrate.
 */
package ru.bravania.sdk.modules.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.sdk.modules.domain.model.CacheStrategy
import ru.bravania.sdk.modules.domain.model.Module
import ru.bravania.sdk.modules.domain.model.ModuleList

interface ModulesRepository {

    fun getModules(deviceId: Long, strategy: CacheStrategy): Flowable<ModuleList>

    fun getModule(deviceId: Long, id: String, strategy: CacheStrategy): Flowable<Module>

    fun setModules(deviceId: Long, modules: List<Module>): Completable

    @Throws(SlnetDemoException::class)
    fun setModule(deviceId: Long, module: Module): Completable

}
