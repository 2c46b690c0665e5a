/*
 * Dagger component that builds the auth SDK graph from AuthSdkModule and three instances given to
 * its builder (repository, app data provider and scheduler), and exposes the AuthSdkScope-scoped
 * AuthInteractor; all three must be set before build().
 */
package ru.bravania.sdk.auth

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.auth.data.AppDataProvider
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.AuthRepository

@AuthSdkScope
@Component(modules = [AuthSdkModule::class])
interface AuthSdkComponent {

    fun getInteractor(): AuthInteractor

    @Component.Builder
    interface Builder {
        @BindsInstance fun authRepository(repository: AuthRepository): Builder
        @BindsInstance fun appDataProvider(appDataProvider: AppDataProvider): Builder
        @BindsInstance fun scheduler(scheduler: Scheduler): Builder

        fun build(): AuthSdkComponent
    }
}
