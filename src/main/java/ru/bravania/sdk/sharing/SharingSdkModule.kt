/*
 * Tells Dagger how to turn the bound SharingRepository into a SharingInteractor backed by
 * SharingInteractorImpl.
 */
package ru.bravania.sdk.sharing

import dagger.Module
import dagger.Provides

import ru.bravania.sdk.sharing.domain.SharingInteractor
import ru.bravania.sdk.sharing.domain.SharingInteractorImpl
import ru.bravania.sdk.sharing.domain.SharingRepository

@Module
internal class SharingSdkModule {

    /**
     * Scoped, so each component instance reuses one interactor instead of creating a new one for
     * each request.
     */
    @Provides
    @SharingSdkScope
    fun provideSharingInteractor(
        repository: SharingRepository
    ): SharingInteractor =
        SharingInteractorImpl(repository)
}
