/*
 * Builds AddEmailViewModel for a ViewModelProvider and passes the three injected dependencies
 * through unchanged.
 */
package ru.bravania.app.feature.profile.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator
import ru.bravania.sdk.profile.domain.ProfileInteractor

class AddEmailViewModelFactory @Inject constructor(
	private val profileInteractor: ProfileInteractor,
	private val navigator: ProfileFeatureNavigator,
	private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// isAssignableFrom accepts AddEmailViewModel or any of its supertypes. Every other class
		// throws, so the unchecked cast returns an instance of the requested type.
		return if (modelClass.isAssignableFrom(AddEmailViewModel::class.java)) {
			AddEmailViewModel(
				profileInteractor = profileInteractor,
				navigator = navigator,
				uiScheduler = uiScheduler,
			) as T
		} else
			throw IllegalArgumentException("unexpected modelClass: $modelClass")
	}

}
