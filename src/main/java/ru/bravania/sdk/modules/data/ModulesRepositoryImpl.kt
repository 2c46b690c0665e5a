/*
 * Loads and saves a device's module list through SlnetClient and mirrors it in CacheStorage,
 * choosing cache, remote or both by CacheStrategy. Top-level mappers convert network models to
 * Module and back. The cache helpers store one id list per device plus one entry per module, and
 * reads rebuild the list from those ids. Remote reads write through to the cache, read failures
 * fall back to it, and setModules updates it once the server call completes. Every public call
 * subscribes on the injected scheduler.
 */
package ru.bravania.sdk.modules.data

import ru.bravania.lib.slnet.model.modules.DeviceModule
import ru.bravania.lib.slnet.model.modules.DeviceModuleInfo
import ru.bravania.lib.slnet.model.modules.DeviceModules
import ru.bravania.lib.slnet.model.modules.SetDeviceModule
import ru.bravania.lib.slnet.model.modules.SetDeviceModules
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.modules.domain.model.Module
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.lib.slnet.exception.SlnetCodeException
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.model.modules.SetDeviceModuleInfo
import ru.bravania.lib.std.reactive.createFlowable
import ru.bravania.sdk.modules.domain.ModulesRepository
import ru.bravania.sdk.modules.domain.model.CacheStrategy
import ru.bravania.sdk.modules.domain.model.ModuleList
import ru.bravania.sdk.modules.domain.model.ModuleListEmpty
import ru.bravania.sdk.modules.domain.model.ModuleListImpl

/**
 * Keeps only modules that have both an id and an order, treats a missing visible flag as disabled,
 * and turns a null modules list into an empty list. Example: entries (id a, order 2, visible null)
 * and (id b, order null) give only Module(a, enabled false, order 2).
 */
private fun DeviceModules.mapToView(): List<Module> = modules
    ?.mapNotNull { module: DeviceModule ->
        module.moduleId?.let { id ->
            module.order?.let { order ->
                Module(
                    id = id,
                    enabled = module.visible ?: false,
                    order = order
                )
            }
        }
    } ?: emptyList()

/**
 * Applies the same rules to a single module, but a missing id or order gives null instead of
 * dropping an entry.
 */
private fun DeviceModuleInfo.mapToView(): Module? = moduleId?.let { id ->
    order?.let { order ->
        Module(
            id = id,
            enabled = visible ?: false,
            order = order
        )
    }
}

/**
 * Reverse mapping for uploads: enabled is sent as visibility, and the list keeps its given
 * sequence regardless of the order field.
 */
internal fun List<Module>.mapToSlnet(): SetDeviceModules = SetDeviceModules(
    modules = map {
        SetDeviceModule(
            moduleId = it.id,
            visibility = it.enabled,
            order = it.order
        )
    }
)

// region Cache

private fun CacheStorage.getModulesHash(deviceId: Long): String? =
    getTyped(key = modulesHashKey(deviceId), type = String::class.java)

/**
 * Stores the hash from the modules response under a per-device key. getModulesRemote writes it
 * before mapping the modules.
 */
internal fun CacheStorage.putModulesHash(deviceId: Long, hash: String) {
    putTyped(key = modulesHashKey(deviceId), value = hash)
}

/**
 * Rebuilds the list in the sequence of the stored id list and skips ids whose per-module lookup
 * gives null. The result is null only when the id list lookup gives null, so an empty stored list
 * stays an empty list.
 */
internal fun CacheStorage.getModules(deviceId: Long): List<Module>? {
    return getModuleIds(deviceId)?.mapNotNull { id ->
        getModule(deviceId, id)
    }
}

/**
 * Writes the new id list first, replacing the old one, then each module. Entries of modules that
 * are no longer listed stay in storage, but getModules no longer reaches them.
 */
internal fun CacheStorage.putModules(deviceId: Long, modules: List<Module>) {
    val ids = modules.map(Module::id)
    putModuleIds(deviceId, ids)

    modules.forEach { module ->
        putModule(deviceId, module)
    }
}

private fun CacheStorage.getModuleIds(deviceId: Long): List<String>? {
    return getTyped(key = moduleIdsKey(deviceId), type = List::class.java)
}

private fun CacheStorage.putModuleIds(deviceId: Long, moduleIds: List<String>) {
    putTyped(key = moduleIdsKey(deviceId), value = moduleIds)
}

/**
 * getModule also uses this as its fallback when a read fails.
 */
internal fun CacheStorage.getModule(deviceId: Long, id: String): Module? {
    return getTyped(key = moduleKey(deviceId, id), type = Module::class.java)
}

internal fun CacheStorage.putModule(deviceId: Long, module: Module) {
    putTyped(key = moduleKey(deviceId, module.id), value = module)
}

/**
 * Keys join a prefix and the ids with underscores: device 42 gives modulesHash_42 and
 * moduleIds_42, and module x on that device gives module_42_x.
 */
private fun modulesHashKey(deviceId: Long) = "${KEY_MODULES_HASH}_$deviceId"

private fun moduleIdsKey(deviceId: Long) = "${KEY_MODULE_IDS}_$deviceId"

private fun moduleKey(deviceId: Long, id: String) = "${KEY_MODULE}_${deviceId}_$id"

// endregion

private const val CODE_405 = 405
private const val TAG = "ModulesRepository"

private const val KEY_MODULES_HASH = "modulesHash"
private const val KEY_MODULE_IDS = "moduleIds"
private const val KEY_MODULE = "module"

class ModulesRepositoryImpl(
    private val slnetClient: SlnetClient,
    private val cacheStorage: CacheStorage,
    private val scheduler: Scheduler
) : ModulesRepository {
    /**
     * With CACHE_AND_REMOTE, the cached list comes first, or ModuleListEmpty when the lookup gives
     * null, and the remote list follows, so a subscriber can receive two items. The sort touches
     * only ModuleListImpl, so ModuleListEmpty passes through unchanged.
     */
    override fun getModules(deviceId: Long, strategy: CacheStrategy): Flowable<ModuleList> {
        return when (strategy) {
            CacheStrategy.CACHE -> getModulesLocal(deviceId).toFlowable()
            // concatWith subscribes to the remote call only after the local Single succeeds. If
            // the remote call then fails, the fallback below emits the cached list a second time.
            CacheStrategy.CACHE_AND_REMOTE -> getModulesLocal(deviceId).concatWith(getModulesRemote(deviceId))
            CacheStrategy.REMOTE -> getModulesRemote(deviceId).toFlowable()
        }
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.v("ModulesRepository", "[getModules] subscribed[%s]; strategy: %s", deviceId, strategy) }
            .map { moduleList ->
                // Modules are ordered by their "order" field
                if (moduleList is ModuleListImpl) {
                    // Example: orders 3, 1, 2 come out as 1, 2, 3. sortedBy is stable, so modules
                    // with equal orders keep their received sequence.
                    moduleList.copy(moduleList.modules.sortedBy { it.order })
                } else {
                    moduleList
                }
            }
            // On any failure fall back to the cached list
            .onErrorResumeNext { _: Throwable -> getModulesLocal(deviceId).toFlowable() }
    }

    /**
     * fromCallable reads the cache on each subscription rather than when the Single is built, so
     * each getModules call sees current storage.
     */
    private fun getModulesLocal(deviceId: Long): Single<ModuleList> {
        return Single.fromCallable<ModuleList> {
            cacheStorage.getModules(deviceId)?.let { ModuleListImpl(it) } ?: ModuleListEmpty
        }
            .doOnSubscribe { SLog.v("ModulesRepository", "[getModulesLocal] subscribed[%s]", deviceId) }
            .doOnSuccess { SLog.v("ModulesRepository", "[getModulesLocal] succeed[%s]: %s", deviceId, it) }
            .doOnError { SLog.e("ModulesRepository", "[getModulesLocal] failed[%s]: %s", deviceId, it) }
    }

    /**
     * On success, the response hash is saved, the modules are mapped and cached in server sequence
     * (sorting happens in getModules), and the result is wrapped. A failed request writes nothing.
     * An empty response still yields a ModuleListImpl and replaces the cached id list with an
     * empty one.
     */
    private fun getModulesRemote(deviceId: Long): Single<ModuleListImpl> {
        return slnetClient.modules.getModules(deviceId)
            .doOnSuccess { it.modulesHash?.let { hash -> cacheStorage.putModulesHash(deviceId, hash) } }
            .map { it.mapToView() }
            .doOnSubscribe { SLog.v("ModulesRepository", "[getModulesRemote] subscribed[%s]", deviceId) }
            .doOnSuccess { SLog.v("ModulesRepository", "[getModulesRemote] succeed[%s]: %s", deviceId, it) }
            .doOnSuccess { cacheStorage.putModules(deviceId, it) }
            .map { ModuleListImpl(it) }
            .doOnError { SLog.e("ModulesRepository", "[getModulesRemote] failed[%s]: %s", deviceId, it) }
    }

    /**
     * Emits the stored module, the server's module, or both, depending on strategy. With CACHE and
     * nothing stored, the stream completes without items. Any error is replaced by the cached
     * module when one exists; otherwise the original error is passed on.
     */
    override fun getModule(deviceId: Long, id: String, strategy: CacheStrategy): Flowable<Module> {
        return createFlowable<Module> { subscriber ->
            when (strategy) {
                CacheStrategy.CACHE -> {
                    // Each branch forwards the inner stream's events to the outer subscriber and
                    // hands it the inner Disposable.
                    val d = getModuleLocal(deviceId, id)
                        .subscribe(subscriber::onNext, subscriber::onError, subscriber::onComplete)
                    subscriber.setDisposable(d)
                }
                CacheStrategy.CACHE_AND_REMOTE -> {
                    // The cached module, if any, comes first and the remote result second. A
                    // remote failure then makes the fallback emit the cached module again.
                    val d = getModuleLocal(deviceId, id)
                        .concatWith(getModuleRemote(deviceId, id).toMaybe())
                        .subscribe(subscriber::onNext, subscriber::onError, subscriber::onComplete)
                    subscriber.setDisposable(d)
                }
                CacheStrategy.REMOTE -> {
                    val d = getModuleRemote(deviceId, id).toFlowable()
                        .subscribe(subscriber::onNext, subscriber::onError, subscriber::onComplete)
                    subscriber.setDisposable(d)
                }
            }
        }
            .subscribeOn(scheduler)
            .onErrorResumeNext { e: Throwable ->
                cacheStorage.getModule(deviceId, id)?.let { Flowable.just(it) } ?: Flowable.error<Module>(e)
            }
    }

    private fun getModuleLocal(deviceId: Long, id: String): Maybe<Module> {
        // defer runs the cache lookup on each subscription, and a null lookup completes empty
        // instead of erroring.
        return Maybe.defer<Module> {
            cacheStorage.getModule(deviceId, id)?.let { Maybe.just(it) } ?: Maybe.empty()
        }
            .doOnSubscribe { SLog.v("ModulesRepository", "[getModuleLocal] subscribed[%s]; id: %s", deviceId, id) }
            .doOnSuccess { SLog.v("ModulesRepository", "[getModuleLocal] succeed[%s]: %s", deviceId, it) }
            .doOnError { SLog.e("ModulesRepository", "[getModuleLocal] failed[%s]: %s", deviceId, it) }
    }

    /**
     * Fails with IllegalStateException when the response lacks either an id or an order, because
     * mapToView returns null in both cases. A valid module is cached before the success logs run.
     */
    private fun getModuleRemote(deviceId: Long, id: String): Single<Module> {
        return slnetClient.modules.getModule(deviceId, id)
            .map { it.mapToView() ?: throw IllegalStateException("Module with no id") }
            .doOnSuccess { cacheStorage.putModule(deviceId, it) }
            .doOnSubscribe { SLog.v("ModulesRepository", "[getModuleRemote] subscribed[%s]; id: %s", deviceId, id) }
            .doOnSuccess { SLog.v("ModulesRepository", "[getModuleRemote] succeed[%s]: %s", deviceId, it) }
            .doOnError { SLog.e("ModulesRepository", "[getModuleRemote] failed[%s]: %s", deviceId, it) }
    }

    /**
     * Completes when the server accepts the list, or in the 405 case below. Only then is the full
     * list written to the cache, so a 405 still updates local storage. Any other error skips the
     * cache write and reaches the subscriber.
     */
    override fun setModules(deviceId: Long, modules: List<Module>): Completable {
        return slnetClient.modules
            .setModules(deviceId, modules.mapToSlnet())
            .onErrorResumeNext { e ->
                // 405 means the device doesn't allow this command; treat it as success
                if (e is SlnetCodeException && e.code == CODE_405) {
                    SLog.w("ModulesRepository", "[setModules] not allowed")
                    Completable.complete()
                } else {
                    Completable.error(e)
                }
            }
            .doOnComplete { cacheStorage.putModules(deviceId, modules) }
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.v("ModulesRepository", "[setModules] subscribed[%s]; modules: %s", deviceId, modules) }
            .doOnComplete { SLog.v("ModulesRepository", "[setModules] completed[%s]", deviceId) }
            .doOnError { SLog.e("ModulesRepository", "[setModules] failed[%s]: %s", deviceId, it) }
    }

    /**
     * Sends only the enabled flag for module.id; the order is not sent. Unlike setModules, this
     * neither updates the cache nor turns any error code into success.
     */
    @Throws(SlnetDemoException::class)
    override fun setModule(deviceId: Long, module: Module): Completable {
        return slnetClient.modules.setModule(deviceId, module.id, SetDeviceModuleInfo(module.enabled))
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.v("ModulesRepository", "[setModule] subscribed[%s]; module: %s", deviceId, module) }
            .doOnComplete { SLog.v("ModulesRepository", "[setModule] completed[%s]", deviceId) }
            .doOnError { SLog.e("ModulesRepository", "[setModule] failed[%s]: %s", deviceId, it) }
    }
}
