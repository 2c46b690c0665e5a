/*
 * Dagger component that builds an app-properties interactor from a repository supplied at build
 * time. The builder needs repository() before build(), and the scope keeps one interactor per
 * component instance.
 */
package ru.bravania.sdk.appproperties

import dagger.BindsInstance
import dagger.Component
import ru.bravania.sdk.appproperties.domain.AppPropertiesInteractor
import ru.bravania.sdk.appproperties.domain.AppPropertiesRepository

@Component(modules = [AppPropertiesSdkModule::class])
@AppPropertiesSdkScope
interface AppPropertiesSdkComponent {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun repository(repository: AppPropertiesRepository): Builder

        fun build(): AppPropertiesSdkComponent
    }

    fun getAppPropertiesInteractor(): AppPropertiesInteractor
}
