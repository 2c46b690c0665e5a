/*
 * Serves a device's module list and single modules from the local cache, the remote client, or
 * both in turn, chosen by CacheStrategy, and sends module changes to the remote. Successful remote
 * reads are written into cacheStorage, so later CACHE reads return them, and failed reads fall
 * back to whatever the cache holds. Every chain subscribes on the injected scheduler. setModules
 * writes to the cache only after the remote call completes or is answered with 405.
 */
package ru.bravania.sdk.modules.data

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
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.modules.domain.ModulesRepository
import ru.bravania.sdk.modules.domain.model.CacheStrategy
import ru.bravania.sdk.modules.domain.model.Module
import ru.bravania.sdk.modules.domain.model.ModuleList
import ru.bravania.sdk.modules.domain.model.ModuleListEmpty
import ru.bravania.sdk.modules.domain.model.ModuleListImpl

class ModulesRepositoryImpl(
    private val slnetClient: SlnetClient,
    private val cacheStorage: CacheStorage,
    private val scheduler: Scheduler
) : ModulesRepository {
    /**
     * CACHE_AND_REMOTE emits up to two lists, the cached one first and then the remote one. The
     * error fallback at the end catches failures from any branch, so if the remote call fails
     * after the cached list was emitted, the cached list is read and emitted again. An error from
     * the fallback read itself reaches the subscriber.
     */
    override fun getModules(deviceId: Long, strategy: CacheStrategy): Flowable<ModuleList> {
        return when (strategy) {
            CacheStrategy.CACHE -> getModulesLocal(deviceId).toFlowable()
            CacheStrategy.CACHE_AND_REMOTE -> getModulesLocal(deviceId).concatWith(getModulesRemote(deviceId))
            CacheStrategy.REMOTE -> getModulesRemote(deviceId).toFlowable()
        }
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.v("ModulesRepository", "[getModules] subscribed[%s]; strategy: %s", deviceId, strategy) }
            .map { moduleList ->
                // Modules are ordered by their "order" field
                if (moduleList is ModuleListImpl) {
                    // sortedBy is stable, so modules with equal order keep their relative
                    // positions; orders 3, 1, 2 come out as 1, 2, 3.
                    moduleList.copy(moduleList.modules.sortedBy { it.order })
                } else {
                    // ModuleListEmpty has nothing to sort and passes through unchanged.
                    moduleList
                }
            }
            // On any failure fall back to the cached list
            .onErrorResumeNext { _: Throwable -> getModulesLocal(deviceId).toFlowable() }
    }

    /**
     * fromCallable reads the cache at subscription time rather than at call time, and a null
     * result becomes ModuleListEmpty, so this Single never carries null.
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
     * The modules hash is stored from the raw response before mapToView runs. The mapped list is
     * put into the cache before it is wrapped, and the cache is written only on success.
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
     * Each branch hands its inner Disposable to the subscriber, so cancelling the returned
     * Flowable also disposes the inner subscription. On any error, the cache is read directly: a
     * cached module is emitted, otherwise the original error is passed on.
     */
    override fun getModule(deviceId: Long, id: String, strategy: CacheStrategy): Flowable<Module> {
        return createFlowable<Module> { subscriber ->
            when (strategy) {
                CacheStrategy.CACHE -> {
                    // With CACHE and no cached module, the Maybe is empty and the stream completes
                    // without emitting anything.
                    val d = getModuleLocal(deviceId, id)
                        .subscribe(subscriber::onNext, subscriber::onError, subscriber::onComplete)
                    subscriber.setDisposable(d)
                }
                CacheStrategy.CACHE_AND_REMOTE -> {
                    // concatWith subscribes to the remote call only after the local Maybe
                    // finishes, so the remote call still runs when the cache is empty; this gives
                    // zero to two items.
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
        // defer repeats the cache lookup on each subscription and turns null into an empty Maybe.
        return Maybe.defer<Module> {
            cacheStorage.getModule(deviceId, id)?.let { Maybe.just(it) } ?: Maybe.empty()
        }
            .doOnSubscribe { SLog.v("ModulesRepository", "[getModuleLocal] subscribed[%s]; id: %s", deviceId, id) }
            .doOnSuccess { SLog.v("ModulesRepository", "[getModuleLocal] succeed[%s]: %s", deviceId, it) }
            .doOnError { SLog.e("ModulesRepository", "[getModuleLocal] failed[%s]: %s", deviceId, it) }
    }

    private fun getModuleRemote(deviceId: Long, id: String): Single<Module> {
        return slnetClient.modules.getModule(deviceId, id)
            .map { it.mapToView() ?: throw IllegalStateException("Module with no id") }
            .doOnSuccess { cacheStorage.putModule(deviceId, it) }
            .doOnSubscribe { SLog.v("ModulesRepository", "[getModuleRemote] subscribed[%s]; id: %s", deviceId, id) }
            .doOnSuccess { SLog.v("ModulesRepository", "[getModuleRemote] succeed[%s]: %s", deviceId, it) }
            .doOnError { SLog.e("ModulesRepository", "[getModuleRemote] failed[%s]: %s", deviceId, it) }
    }

    /**
     * These doOnComplete calls come after onErrorResumeNext, so the cache write and the completion
     * log also happen on the 405 path. Any other error skips the cache write.
     */
    override fun setModules(deviceId: Long, modules: List<Module>): Completable {
        return slnetClient.modules
            .setModules(deviceId, modules.mapToSlnet())
            .onErrorResumeNext { e ->
                // 405 means the device doesn't allow this command; treat it as success
                if (e is SlnetCodeException && e.code == 405) {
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
     * Only the enabled flag is sent for module.id, and cacheStorage isn't touched here, so a CACHE
     * read afterwards returns the stored module as it was.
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
