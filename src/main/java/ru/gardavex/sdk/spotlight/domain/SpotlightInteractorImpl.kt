/*
 * Pairs a persisted current step with an in-memory router for each screen and streams step items
 * to observers. Observing a screen resets its router, seeds it from the stored step and emits that
 * step. It then follows a shared subject that next, skip, include, exclude and reset feed with
 * screen-step pairs. Each pushed step is written back through the repository before it is emitted.
 * Only the device screen maps to a router.
 */
package ru.gardavex.sdk.spotlight.domain

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject

import ru.gardavex.sdk.spotlight.domain.model.SpotlightScreens
import ru.gardavex.sdk.spotlight.domain.model.SpotlightStep
import ru.gardavex.sdk.spotlight.domain.model.SpotlightStepImpl
import ru.gardavex.sdk.spotlight.domain.model.SpotlightStepItem
import ru.gardavex.sdk.spotlight.domain.model.SpotlightStepType
import ru.gardavex.sdk.spotlight.domain.router.SpotlightRouter
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.execute

private const val TAG = "SpotlightInteractor"

class SpotlightInteractorImpl(
        private val repository: SpotlightRepository,
        private val deviceRouter: SpotlightRouter,
        private val scheduler: Scheduler
) : SpotlightInteractor {

    override fun observeSpotlightScreen(screen: SpotlightScreens): Flowable<SpotlightStepItem> {
        // On subscribe the router is reset, and then seeded from the stored step unless that step
        // is UNKNOWN. The emitted type is then read back from the router's current step, not from
        // the stored value.
        val spotlightStepFlowable = repository.getStep(screen)
                .doOnSubscribe {
                    SLog.v(TAG, "[observeSpotlightScreen] subscribe; screen: %s", screen)
                    getRouter(screen).reset()
                }
                .doOnSuccess { type -> if (type != SpotlightStepType.UNKNOWN) getRouter(screen).setStartStep(type) }
                .map { getRouter(screen).currentStep.type }
                .flatMapPublisher { type ->
                    val currentStepFlow = Flowable.just(
                            SpotlightStepItem(
                                    step = SpotlightStepImpl(
                                            type = type,
                                            index = getRouter(screen).currentIndex + 1,
                                            count = getRouter(screen).stepCount
                                    ),
                                    showIndex = true
                            ))
                    // A pushed step is persisted first, and its index is read at emission as
                    // currentIndex + 1, so router index 0 shows as step 1 of stepCount.
                    // switchMapSingle drops an older write when a newer step arrives, and LATEST
                    // keeps only the newest pair if downstream lags.
                    val pushedStepsFlow = spotlightStepSubject.toFlowable(BackpressureStrategy.LATEST)
                            .filter { it.first == screen }
                            .map { it.second }
                            .switchMapSingle { step -> repository.setStep(screen, step.type) }
                            .map { type ->
                                SpotlightStepItem(
                                        step = SpotlightStepImpl(
                                                type = type,
                                                index = getRouter(screen).currentIndex + 1,
                                                count = getRouter(screen).stepCount
                                        ),
                                        showIndex = true
                                )
                            }
                    // The subject does not replay and is subscribed only after the seed item, so
                    // steps pushed earlier never reach this stream.
                    currentStepFlow.concatWith(pushedStepsFlow)
                }
        return spotlightStepFlowable
                .doOnNext { SLog.v(TAG, "[observeSpotlightScreen] screen: %s, step: %s", screen, it) }
                .doOnError { SLog.e(TAG, "[observeSpotlightScreen] failed: %s", it) }
    }

    override fun next(screen: SpotlightScreens) {
        // Runs the router change and the push together as one task handed to the scheduler.
        scheduler.execute {
            SLog.v(TAG, "[next] screen: %s", screen)
            val step = getRouter(screen).next()
            // Paired with the screen so that observers of other screens filter it out.
            spotlightStepSubject.onNext(screen to step)
        }
    }

    override fun skip(screen: SpotlightScreens) {
        scheduler.execute {
            SLog.v(TAG, "[skip] screen: %s", screen)
            // Same flow as next, but the router advances through skip.
            val step = getRouter(screen).skip()
            spotlightStepSubject.onNext(screen to step)
        }
    }

    override fun reset(screen: SpotlightScreens): Completable {
        // The initial type is written first, and the router reset and the push happen only after
        // that write succeeds. The push travels the observers' persist-then-emit path, so the
        // initial type is written a second time. observeOn moves only the completion signal onto
        // the scheduler.
        return repository.setStep(screen, getRouter(screen).initialItem.type)
                .doOnSuccess { getRouter(screen).reset() }
                .doOnSuccess { spotlightStepSubject.onNext(screen to getRouter(screen).initialItem) }
                .ignoreElement()
                .doOnSubscribe { SLog.v(TAG, "[reset] subscribe; screen: %s", screen) }
                .observeOn(scheduler)
    }

    override fun include(screen: SpotlightScreens, vararg types: SpotlightStepType) {
        scheduler.execute {
            SLog.v(TAG, "[include] screen: %s, types: %s", screen, types.joinToString())
            getRouter(screen).include(*types)
            // Pushes the current step after the change, so observers get a fresh index and count
            // even when the type stays the same.
            spotlightStepSubject.onNext(screen to getRouter(screen).currentStep)
        }
    }

    override fun exclude(screen: SpotlightScreens, vararg types: SpotlightStepType) {
        scheduler.execute {
            SLog.v(TAG, "[exclude] screen: %s, types: %s", screen, types.joinToString())
            getRouter(screen).exclude(*types)
            spotlightStepSubject.onNext(screen to getRouter(screen).currentStep)
        }
    }

    /**
     * Shared by every screen. It holds no value, so only subscribers present at the moment of a
     * push receive it.
     */
    private val spotlightStepSubject = PublishSubject.create<Pair<SpotlightScreens, SpotlightStep>>()

    /**
     * Exhaustive when over the screens, so a new screen value will not compile until it has a
     * router.
     */
    private fun getRouter(screen: SpotlightScreens) = when (screen) {
        SpotlightScreens.DEVICE -> deviceRouter
    }
}
