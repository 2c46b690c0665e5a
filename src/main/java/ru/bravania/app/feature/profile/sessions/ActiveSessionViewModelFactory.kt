/*
 * Creates ActiveSessionViewModel for ViewModelProvider from the session, maps interactor and UI
 * scheduler injected through the session subcomponent; any other class raises
 * IllegalArgumentException.
 */
package ru.bravania.app.feature.profile.sessions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.profile.sessions.model.ItemActiveSessionImpl
import ru.bravania.sdk.maps.domain.MapsInteractor

class ActiveSessionViewModelFactory @Inject constructor(
  private val session: ItemActiveSessionImpl,
  private val mapsInteractor: MapsInteractor,
  private val uiScheduler: Scheduler
  ) : ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T =
    if (modelClass.isAssignableFrom(ActiveSessionViewModel::class.java)) {

      // This unchecked cast is guarded by the isAssignableFrom test above.
      @Suppress("UNCHECKED_CAST")
      ActiveSessionViewModel(
        session = session,
        mapsInteractor = mapsInteractor,
        uiScheduler = uiScheduler) as T

    } else throw IllegalArgumentException("unexpected modelClass: $modelClass")
}
