/*
 * Supplies the feature navigator. Because of NewsFeatureScope, one NewsFeatureNavigatorImpl is
 * created for each NewsFeatureComponent and shared inside it.
 */
package ru.bravania.app.feature.news

import android.app.Application

import dagger.Module
import dagger.Provides

import ru.bravania.app.feature.news.navigator.NewsFeatureNavigatorImpl

@Module
class NewsFeatureModule {
    @Provides
    @NewsFeatureScope
    fun provideNewsFeatureNavigator(application: Application): NewsFeatureNavigator {
        return NewsFeatureNavigatorImpl(application)
    }
}
