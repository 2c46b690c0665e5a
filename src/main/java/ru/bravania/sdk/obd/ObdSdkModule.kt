/*
 * Supplies ObdInteractor as an ObdInteractorImpl over the bound gateway and scheduler; the scope
 * keeps one instance per component.
 */
package ru.bravania.sdk.obd

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import ru.bravania.sdk.obd.domain.ObdGateway
import ru.bravania.sdk.obd.domain.ObdInteractor
import ru.bravania.sdk.obd.domain.ObdInteractorImpl

@Module
class ObdSdkModule {

    @ObdSdkScope
    @Provides
    fun provideObdInteractor(gateway: ObdGateway, scheduler: Scheduler): ObdInteractor {
        return ObdInteractorImpl(gateway, scheduler)
    }

}
