/*
 * Supplies the interactor binding by wrapping the bound repository in AppPropertiesInteractorImpl.
 * The scope annotation makes repeated requests on one component return the same instance.
 */
package ru.bravania.sdk.appproperties

import dagger.Module
import dagger.Provides
import ru.bravania.sdk.appproperties.domain.AppPropertiesInteractor
import ru.bravania.sdk.appproperties.domain.AppPropertiesInteractorImpl
import ru.bravania.sdk.appproperties.domain.AppPropertiesRepository

@Module
class AppPropertiesSdkModule {

    @Provides
    @AppPropertiesSdkScope
    fun provideAppPropertiesInteractor(
        repository: AppPropertiesRepository
    ): AppPropertiesInteractor =
        AppPropertiesInteractorImpl(
            repository
        )
}
