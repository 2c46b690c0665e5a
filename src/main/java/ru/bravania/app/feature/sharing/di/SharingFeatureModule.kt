/*
 * Supplies the sharing navigator, built from the Application that AppComponent must expose, and
 * keeps one instance per SharingFeatureComponent through the feature scope.
 */
package ru.bravania.app.feature.sharing.di

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator
import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigatorImpl

@Module
class SharingFeatureModule {

  @Provides
  @SharingFeatureScope
  fun provideSharingFeatureNavigator(application: Application): SharingFeatureNavigator {
    return SharingFeatureNavigatorImpl(application)
  }
}
