/*
 * Creates RestoreConfirmViewModel for ViewModelProvider, passing along the injected restore code,
 * interactor, navigator and UI scheduler.
 */
package ru.bravania.app.feature.auth.restore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.auth.navigator.AuthFeatureNavigator
import ru.bravania.sdk.auth.domain.AuthInteractor

class RestoreConfirmViewModelFactory @Inject constructor(
  private val code: String,
  private val authInteractor: AuthInteractor,
  private val navigator: AuthFeatureNavigator,
  private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Requests for RestoreConfirmViewModel or any supertype of it, such as ViewModel, pass; any
    // other class throws.
    if (!modelClass.isAssignableFrom(RestoreConfirmViewModel::class.java)) {
      throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
    // The cast cannot fail because of the check above.
    @Suppress("UNCHECKED_CAST")
    return RestoreConfirmViewModel(code, authInteractor, navigator, uiScheduler) as T
  }
}
