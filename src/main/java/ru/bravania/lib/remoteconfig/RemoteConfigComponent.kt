/*
 * Dagger component that builds the RemoteConfigManager from a RemoteConfig and a Scheduler. Both
 * are bound as instances on the builder, so both must be supplied before build().
 */
package ru.bravania.lib.remoteconfig

import dagger.BindsInstance
import dagger.Component

import io.reactivex.Scheduler

import ru.bravania.lib.remoteconfig.domain.RemoteConfig
import ru.bravania.lib.remoteconfig.domain.RemoteConfigManager

@[RemoteConfigScope Component(modules = [RemoteConfigModule::class])]
interface RemoteConfigComponent {

    @[Component.Builder]
    interface Builder {

        fun build(): RemoteConfigComponent

        @[BindsInstance]
        fun remoteConfig(remoteConfig: RemoteConfig): Builder

        @[BindsInstance]
        fun scheduler(scheduler: Scheduler): Builder
    }

    /**
     * Scoped to RemoteConfigScope, so one component returns the same manager each time.
     */
    val manager: RemoteConfigManager
}
