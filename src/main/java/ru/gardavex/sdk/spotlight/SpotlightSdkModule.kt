/*
 * Provides the spotlight interactor and the router it drives for the device screen. The router is
 * built from a fixed, ordered list of steps and is bound under a name qualifier, so the interactor
 * parameter must carry that same qualifier to receive it. Both providers are scoped, so one
 * component shares a single router instance.
 */
package ru.gardavex.sdk.spotlight

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import javax.inject.Named

import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor
import ru.gardavex.sdk.spotlight.domain.SpotlightInteractorImpl
import ru.gardavex.sdk.spotlight.domain.SpotlightRepository
import ru.gardavex.sdk.spotlight.domain.model.SpotlightStepDisabled
import ru.gardavex.sdk.spotlight.domain.model.SpotlightStepImpl
import ru.gardavex.sdk.spotlight.domain.model.SpotlightStepType
import ru.gardavex.sdk.spotlight.domain.router.SpotlightRouter
import ru.gardavex.sdk.spotlight.domain.router.SpotlightRouterImpl

/**
 * Shared by the router provider and the interactor's parameter, and changing only one of them
 * leaves the router unbound.
 */
private const val DEVICE_ROUTER = "deviceRouter"

@Module
class SpotlightSdkModule {

    @SpotlightSdkScope
    @Provides
    fun provideSpotlightInteractor(
            spotlightRepository: SpotlightRepository,
            @Named(DEVICE_ROUTER) deviceRouter: SpotlightRouter,
            scheduler: Scheduler
    ): SpotlightInteractor {
        return SpotlightInteractorImpl(
                repository = spotlightRepository,
                deviceRouter = deviceRouter,
                scheduler = scheduler
        )
    }

    @SpotlightSdkScope
    @Named(DEVICE_ROUTER)
    @Provides
    fun provideSpotlightDeviceRouter(): SpotlightRouter {
        // The router receives the steps in this list order, and the disabled entry comes last
        // after the five typed steps.
        val types = listOf(
                SpotlightStepImpl(SpotlightStepType.SETTINGS),
                SpotlightStepImpl(SpotlightStepType.COMMANDS),
                SpotlightStepImpl(SpotlightStepType.HISTORY),
                SpotlightStepImpl(SpotlightStepType.RATING),
                SpotlightStepImpl(SpotlightStepType.ADD_EMAIL),
                SpotlightStepDisabled
        )
        return SpotlightRouterImpl(types)
    }

}
