/*
 * Supplies the feature navigator, built from the Application.
 */
package ru.bravania.app.feature.feedback.di

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.bravania.app.feature.feedback.navigator.FeedbackFeatureNavigator
import ru.bravania.app.feature.feedback.navigator.FeedbackFeatureNavigatorImpl

@Module
class FeedbackFeatureModule {

	/**
	 * The scope makes one navigator per FeedbackFeatureComponent, shared by all its screens.
	 */
	@Provides
	@FeedbackFeatureScope
	fun provideFeedbackFeatureNavigator(application: Application): FeedbackFeatureNavigator =
			FeedbackFeatureNavigatorImpl(application)

}
