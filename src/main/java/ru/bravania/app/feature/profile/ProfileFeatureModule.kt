/*
 * Provides the feature's navigator and image loader under ProfileFeatureScope, so each component
 * instance creates one of each and reuses it.
 */
package ru.bravania.app.feature.profile

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.bravania.app.feature.profile.account.ImageLoader
import ru.bravania.app.feature.profile.account.picker.ImageLoaderImpl
import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator
import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigatorImpl

@Module
internal class ProfileFeatureModule {

    /**
     * The Application is supplied through the AppComponent dependency.
     */
    @Provides
    @ProfileFeatureScope
    fun provideProfileFeatureNavigator(application: Application): ProfileFeatureNavigator {
        return ProfileFeatureNavigatorImpl(application)
    }

    @Provides
    @ProfileFeatureScope
    fun provideImageLoader(): ImageLoader {
        return ImageLoaderImpl()
    }
}
