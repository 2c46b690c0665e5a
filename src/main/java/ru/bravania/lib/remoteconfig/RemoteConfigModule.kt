/*
 * Dagger module binding RemoteConfigManager to RemoteConfigManagerImpl, built from the component's
 * RemoteConfig and Scheduler. The scope keeps one instance per component.
 */
package ru.bravania.lib.remoteconfig

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import ru.bravania.lib.remoteconfig.domain.RemoteConfig
import ru.bravania.lib.remoteconfig.domain.RemoteConfigManager
import ru.bravania.lib.remoteconfig.domain.RemoteConfigManagerImpl

@Module
class RemoteConfigModule {

    @[Provides RemoteConfigScope]
    /**
     * Fixes the JVM name of this internal function to the given string, so generated code can
     * reference it under a stable name.
     */
    @JvmName("provideRemoteConfigManager\$android_lib_remoteconfig")
    internal fun provideRemoteConfigManager(
        remoteConfig: RemoteConfig,
        scheduler: Scheduler
    ): RemoteConfigManager {
        return RemoteConfigManagerImpl(remoteConfig, scheduler)
    }

}
