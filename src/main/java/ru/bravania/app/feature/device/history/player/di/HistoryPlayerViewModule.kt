/*
 * Provides the view-scoped player objects for the history player subcomponent: an orientation
 * manager and a player manager, both built from the Application, plus a media source factory.
 * Because each provider is @ViewScope, one instance of each is shared within a single subcomponent
 * instance.
 */
package ru.bravania.app.feature.device.history.player.di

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
class HistoryPlayerViewModule {

    @Provides
    @ViewScope
    fun provideOrientationManager(application: Application): OrientationManager =
        OrientationManagerSelector(application)

    @Provides
    @ViewScope
    fun providePlayerManager(application: Application): PlayerManager =
        BasePlayerManager(application)

    /**
     * No new factory is built here; the injected PlayerMediaSourceFactoryFactory's
     * progressiveMediaSourceFactory property is returned as is.
     */
    @Provides
    @ViewScope
    fun providePlayerMediaSourceFactory(playerMediaSourceFactoryFactory: PlayerMediaSourceFactoryFactory): PlayerMediaSourceFactory =
        playerMediaSourceFactoryFactory.progressiveMediaSourceFactory
}
