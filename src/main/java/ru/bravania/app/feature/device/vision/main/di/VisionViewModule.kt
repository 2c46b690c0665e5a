/*
 * Supplies the player manager, HLS media-source factory and orientation manager that the vision
 * view-model factory needs. Each is created once per ViewScope component.
 */
package ru.bravania.app.feature.device.vision.main.di

import android.app.Application

import dagger.Module
import dagger.Provides

import ru.bravania.app.feature.ViewScope
import ru.bravania.app.player.PlayerMediaSourceFactoryFactory
import ru.bravania.app.util.OrientationManager
import ru.bravania.app.util.OrientationManagerSelector
import ru.bravania.lib.player.PlayerManager
import ru.bravania.lib.player.PlayerMediaSourceFactory
import ru.bravania.lib.player.android.BasePlayerManager

@Module
class VisionViewModule {

    /**
     * Each ViewScope component gets its own BasePlayerManager, built on the application.
     */
    @ViewScope
    @Provides
    fun providePlayerManager(application: Application): PlayerManager =
        BasePlayerManager(application)

    /**
     * Only the HLS variant from PlayerMediaSourceFactoryFactory is bound as
     * PlayerMediaSourceFactory.
     */
    @ViewScope
    @Provides
    fun providePlayerMediaSourceFactory(playerMediaSourceFactoryFactory: PlayerMediaSourceFactoryFactory): PlayerMediaSourceFactory =
        playerMediaSourceFactoryFactory.hlsMediaSourceFactory

    /**
     * The orientation manager is an OrientationManagerSelector built on the application.
     */
    @ViewScope
    @Provides
    fun provideOrientationManager(application: Application): OrientationManager =
        OrientationManagerSelector(application)
}
