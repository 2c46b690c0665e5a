/*
 * Provides the connection interactor by wrapping the bound gateway and scheduler in
 * ConnectionInteractorImpl.
 */
package ru.bravania.sdk.connection

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import ru.bravania.sdk.connection.domain.ConnectionGateway
import ru.bravania.sdk.connection.domain.ConnectionInteractor
import ru.bravania.sdk.connection.domain.ConnectionInteractorImpl

@Module
class ConnectionSdkModule {
    /**
     * Scoped, so each component instance creates the interactor once and reuses it for every
     * injection.
     */
    @Provides @ConnectionSdkScope
    fun provideConnectionInteractor(
        gateway: ConnectionGateway,
        scheduler: Scheduler
    ): ConnectionInteractor = ConnectionInteractorImpl(gateway, scheduler)
}
