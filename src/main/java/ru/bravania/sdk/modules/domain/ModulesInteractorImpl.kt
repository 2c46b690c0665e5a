/*
 * Keeps a live, per-device list of modules that reloads whenever a refresh event for that device
 * is published, and keeps only modules whose availability manager reports true. getModules
 * subscribes to the shared subject and then publishes a SUBSCRIBED event, which starts the first
 * load. setModules publishes MODULES_CHANGED after a successful write, so open getModules streams
 * for that device reload from cache. If the repository reports ModuleListEmpty, modules are taken
 * from the old provider, saved, and used as the list. Single-module reads and writes go straight
 * to the repository.
 */
package ru.bravania.sdk.modules.domain

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.std.reactive.createFlowable
import ru.bravania.sdk.modules.domain.model.CacheStrategy
import ru.bravania.sdk.modules.domain.model.Module
import ru.bravania.sdk.modules.domain.model.ModuleList
import ru.bravania.sdk.modules.domain.model.ModuleListEmpty
import ru.bravania.sdk.modules.domain.model.ModuleListImpl

private const val TAG = "ModulesInteractor"

/**
 * Availability is looked up in moduleAvailabilityManagers by module id, so a module with no
 * manager never appears in getModules output. The refreshModules subject is shared by every
 * stream. Events published before a stream subscribes are lost, because a PublishSubject does not
 * replay them.
 */
class ModulesInteractorImpl(
    private val repository: ModulesRepository,
    private val moduleAvailabilityManagers: Map<String, ModuleAvailabilityManager>,
    private val oldModulesProvider: OldModulesProvider,
    private val scheduler: Scheduler
) : ModulesInteractor {

    // делаем Publish, используем, чтоб принудительно обновить список модулей
    private val refreshModules: PublishSubject<Pair<Long, ModuleRefreshReason>> = PublishSubject.create()

    /**
     * distinctUntilChanged drops a reload whose filtered list equals the previous one, for example
     * a MODULES_CHANGED reload that yields the same list.
     */
    override fun getModules(deviceId: Long): Flowable<List<Module>> {
        return createFlowable<List<Module>> { emitter ->
            val disposable = CompositeDisposable()

            // подписываемся на внутренние обновления списка
            val reFlowable = refreshModules.toFlowable(BackpressureStrategy.LATEST)
                .filter { (eventDeviceId, _) -> eventDeviceId == deviceId }
                .switchMap { (eventDeviceId, reason) -> refreshModules(eventDeviceId, reason) }
            // The subscription must exist before the SUBSCRIBED event is published, or the subject
            // drops that event and nothing loads. switchMap cancels a reload still in progress
            // when a newer event for the same device arrives. A second subscriber's SUBSCRIBED
            // event also reloads the first subscriber's stream.
            disposable.add(
                reFlowable
                    .subscribe(emitter::onNext, emitter::onError, { emitter.onComplete() })
            )

            // отправка ивента для первоначальной подгрузки списка
            refreshModules.onNext(deviceId to ModuleRefreshReason.SUBSCRIBED)

            // Disposing here also cancels the current reload chain and its availability
            // subscriptions.
            emitter.setCancellable {
                disposable.dispose()
            }
        }
            .subscribeOn(scheduler)
            .distinctUntilChanged()
    }

    private fun refreshModules(deviceId: Long, reason: ModuleRefreshReason) : Flowable<List<Module>> {
        // MODULES_CHANGED only follows a completed write, so it reads the cache alone; other
        // reasons also go remote. takeUntil passes ModuleListEmpty through and then completes, so
        // migration runs at most once per refresh.
        return repository.getModules(deviceId, when(reason) {
            ModuleRefreshReason.MODULES_CHANGED -> CacheStrategy.CACHE
            else -> CacheStrategy.CACHE_AND_REMOTE
        })
            .doOnSubscribe{ SLog.v(TAG, "[refreshModules] deviceId: %s, reason: %s", deviceId, reason) }
            .takeUntil { it is ModuleListEmpty }
            .concatMapSingle { moduleList ->
                when(moduleList){
                    is ModuleListEmpty -> migrate(deviceId)
                    is ModuleListImpl -> Single.just(moduleList.modules)
                }
            }
            .switchMap { modules ->
                val moduleAvailabilityFlowables : List<Flowable<Pair<Module, Boolean>>> = modules
                    .mapNotNull { module ->
                        moduleAvailabilityManagers[module.id]?.available?.map { available -> module to available }
                    }
                // combineLatest over no sources completes without emitting, so an explicit empty
                // list is emitted instead.
                if (moduleAvailabilityFlowables.isEmpty()) {
                    Flowable.just(listOf<Module>())
                } else {
                    Flowable.combineLatest(moduleAvailabilityFlowables){
                        // combineLatest emits only after every availability flowable has emitted,
                        // then again on each change. The values arrive untyped, hence
                        // filterIsInstance. Example: A=true, B=false gives [A]; if B turns true,
                        // the result is [A, B].
                        it
                                .filterIsInstance<Pair<Module, Boolean>>()
                                .filter { (_, available) -> available }
                                .map { (module, _) ->  module }
                    }
                }
            }
            .observeOn(scheduler)
    }

    override fun getModule(deviceId: Long, id: String): Flowable<Module> {
        return repository.getModule(deviceId, id, CacheStrategy.CACHE_AND_REMOTE)
            .observeOn(scheduler)
            .distinctUntilChanged()
    }

    override fun setModules(deviceId: Long, modules: List<Module>): Completable {
        // The refresh event is published only on completion, so a failed write triggers no reload.
        return repository.setModules(deviceId, modules)
            .observeOn(scheduler)
            // если список обновился, форсим обновление
            .doOnComplete { refreshModules.onNext(deviceId to ModuleRefreshReason.MODULES_CHANGED) }
    }

    /**
     * Unlike setModules, this publishes no refresh event.
     */
    @Throws(SlnetDemoException::class)
    override fun setModule(deviceId: Long, module: Module): Completable {
        return repository
            .setModule(deviceId, module)
            .observeOn(scheduler)
    }

    /**
     * A failed save is swallowed by onErrorComplete, so the old modules are still returned. A
     * provider error reaches the getModules subscriber through onError.
     */
    private fun migrate(deviceId: Long): Single<List<Module>> =
        oldModulesProvider.getModules(deviceId)
        .doOnSubscribe{ SLog.v(TAG, "[migrate] subscribed[%s]", deviceId) }
        .doOnSuccess { SLog.v(TAG, "[migrate] modules to migrate: %s", it) }
        .flatMap { modules ->
            repository
                .setModules(deviceId, modules)
                .onErrorComplete()
                .andThen(Single.just(modules))
        }
        .doOnSuccess { SLog.v(TAG, "[migrate] completed[%s]", deviceId) }
        .doOnError { SLog.e(TAG, "[migrate] failed[%s]: %s", deviceId, it) }

}
