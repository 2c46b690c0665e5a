/*
 * Dagger component that builds the wear SDK graph from an Application and a Scheduler supplied by
 * the caller, and exposes only the scoped interactor.
 */
package ru.bravania.sdk.wearengine

import android.app.Application

import dagger.BindsInstance
import dagger.Component

import io.reactivex.Scheduler

import ru.bravania.sdk.wearengine.domain.WearEngineInteractor

@WearEngineSdkScope
@Component(modules = [WearEngineSdkModule::class])
interface WearEngineSdkComponent {
    val wearEngineInteractor: WearEngineInteractor

    /**
     * Both setters must be called before build(), because Dagger rejects a missing bound instance.
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        fun build(): WearEngineSdkComponent
    }
}
