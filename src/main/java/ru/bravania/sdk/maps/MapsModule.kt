/*
 * Supplies the interactor binding by wrapping the repository bound in the component builder in
 * MapsInteractorImpl, once per component because of the scope.
 */
package ru.bravania.sdk.maps

import dagger.Module
import dagger.Provides
import ru.bravania.sdk.maps.domain.MapsInteractor
import ru.bravania.sdk.maps.domain.MapsInteractorImpl
import ru.bravania.sdk.maps.domain.MapsRepository

@Module
class MapsModule {

    @Provides
    @MapsScope
    fun provideMapsInteractor(repository: MapsRepository): MapsInteractor {
        return MapsInteractorImpl(repository)
    }
}
