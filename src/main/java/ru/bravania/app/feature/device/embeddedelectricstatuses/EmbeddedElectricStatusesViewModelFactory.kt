/*
 * Builds the electric statuses view model from the injected interactor, navigator and UI
 * scheduler, and rejects any other requested class.
 */
package ru.bravania.app.feature.device.embeddedelectricstatuses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor

class EmbeddedElectricStatusesViewModelFactory @Inject constructor(
	private val deviceInteractor: DeviceInteractor,
	private val navigator: DeviceFeatureNavigator,
	private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {
	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return when {
			// isAssignableFrom also accepts a supertype of the view model, such as ViewModel
			// itself; any unrelated class throws IllegalArgumentException.
			modelClass.isAssignableFrom(EmbeddedElectricStatusesViewModel::class.java) -> {
				EmbeddedElectricStatusesViewModel(deviceInteractor, navigator, uiScheduler) as T
			}
			else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
		}
	}
}
