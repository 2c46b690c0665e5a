/*
 * Builds AddPhoneViewModel instances for ViewModelProvider from dependencies injected into the
 * factory, and rejects any other requested class.
 */
package ru.bravania.app.feature.profile.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.AppConfig
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.profile.domain.ProfileInteractor

class AddPhoneViewModelFactory @Inject constructor(
    private val appConfig: AppConfig,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val profileInteractor: ProfileInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts a supertype of AddPhoneViewModel, and the unchecked
            // cast to T still holds in that case.
            modelClass.isAssignableFrom(AddPhoneViewModel::class.java) -> {
                AddPhoneViewModel(
                    appConfig, featureConfigInteractor, profileInteractor, uiScheduler
                ) as T
            }

            else -> {
                // Any other class fails here at once instead of getting an instance of the wrong
                // type.
                throw IllegalArgumentException("unexpected modelClass: $modelClass")
            }
        }
    }
}
