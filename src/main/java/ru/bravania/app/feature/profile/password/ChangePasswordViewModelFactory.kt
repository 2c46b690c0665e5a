/*
 * Builds ChangePasswordViewModel for the lifecycle ViewModelProvider, handing it the profile and
 * auth interactors, navigator, launch counter and UI scheduler that injection supplied to this
 * factory.
 */
package ru.bravania.app.feature.profile.password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator
import ru.bravania.app.logincounter.AppLaunchCounter
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.profile.domain.ProfileInteractor

class ChangePasswordViewModelFactory @Inject constructor(

  private val profileInteractor: ProfileInteractor,
  private val authInteractor   : AuthInteractor,
  private val navigator        : ProfileFeatureNavigator,
  private val appLaunchCounter : AppLaunchCounter,
  private val uiScheduler      : Scheduler

) : ViewModelProvider.Factory {

  /**
   * isAssignableFrom accepts ChangePasswordViewModel itself or any supertype such as ViewModel;
   * any other requested class gets an IllegalArgumentException naming it.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T =
    if (modelClass.isAssignableFrom(ChangePasswordViewModel::class.java)) {

      // The cast cannot be checked at runtime because T is erased, but the isAssignableFrom test
      // above ensures it holds.
      @Suppress("UNCHECKED_CAST")
      ChangePasswordViewModel(
        profileInteractor = profileInteractor,
        authInteractor = authInteractor,
        appLaunchCounter = appLaunchCounter,
        navigator = navigator,
        uiScheduler = uiScheduler
      ) as T

    } else throw IllegalArgumentException("unexpected modelClass: $modelClass")
}
