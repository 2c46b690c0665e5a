/*
 * Lets ViewModelProvider build ServiceMessageViewModel from the injected view properties, service
 * message interactor, auth interactor and UI scheduler; a request for any other class throws
 * IllegalArgumentException.
 */
package ru.bravania.app.servicemessage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import ru.bravania.app.servicemessage.model.Properties
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.servicemessage.domain.ServiceMessageInteractor
import javax.inject.Inject

class ServiceMessageViewModelFactory @Inject constructor(
    private val viewProperties: Properties,
    private val remoteConfigInteractor: ServiceMessageInteractor,
    private val authInteractor: AuthInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because isAssignableFrom has confirmed that T is
     * ServiceMessageViewModel or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(ServiceMessageViewModel::class.java))
            /**
             * remoteConfigInteractor fills the serviceMessageInteractor slot, so message loading
             * and markAsRead both go through it.
             */
            ServiceMessageViewModel(
                viewProperties,
                remoteConfigInteractor,
                authInteractor,
                uiScheduler
            ) as T
        else throw IllegalArgumentException("unexpected modelClass: $modelClass")
}
