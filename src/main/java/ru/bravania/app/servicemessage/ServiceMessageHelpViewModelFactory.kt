/*
 * Lets ViewModelProvider build ServiceMessageHelpViewModel from the injected device interactor and
 * UI scheduler; a request for any other class throws IllegalArgumentException.
 */
package ru.bravania.app.servicemessage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import ru.bravania.sdk.device.domain.DeviceInteractor
import javax.inject.Inject

class ServiceMessageHelpViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because isAssignableFrom has confirmed that T is the help view
     * model or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(ServiceMessageHelpViewModel::class.java))
            ServiceMessageHelpViewModel(deviceInteractor, uiScheduler) as T
        else throw IllegalArgumentException("unexpected modelClass: $modelClass")
}
