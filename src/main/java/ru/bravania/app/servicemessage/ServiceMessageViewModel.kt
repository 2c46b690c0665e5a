/*
 * Drives a service message banner. On construction it loads the service message for the default
 * locale and follows the auth state, both observed on the UI scheduler. A loaded message is shown
 * only when canShowServiceMessage allows it: its text goes out as a one-shot event, the banner
 * opens and its initial expanded state is set. Otherwise, or on failure, the banner stays closed.
 * Closing first marks the message read through the interactor, and each subscription is handed to
 * the base view model under its own id.
 */
package ru.bravania.app.servicemessage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.servicemessage.model.Properties
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.model.Authenticated
import ru.bravania.sdk.servicemessage.domain.ServiceMessageInteractor
import ru.bravania.sdk.servicemessage.domain.model.RestrictionType
import ru.bravania.sdk.servicemessage.domain.model.ServiceMessageData
import java.util.Locale

private const val ID_GET_MESSAGE = 1
private const val ID_MARK_AS_READ = 2
private const val ID_OBSERVE_AUTH = 3
private const val TAG = "ServiceMessageViewModel"

class ServiceMessageViewModel(
    private val viewProperties: Properties,
    private val serviceMessageInteractor: ServiceMessageInteractor,
    private val authInteractor: AuthInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Stays null until a message is shown, and toggleMessage keeps a null value null.
     */
    private val expandedData = MutableLiveData<Boolean>().apply { value = null }
    /**
     * Starts true so no banner appears before the message has loaded.
     */
    private val messageClosedData = MutableLiveData<Boolean>().apply { value = true }
    private val authenticatedInternal = MutableLiveData<Boolean>().apply { value = false }

    val showMessageEvent = SingleLiveEvent<String>()
    val expanded: LiveData<Boolean> = expandedData
    val messageClosed: LiveData<Boolean> = messageClosedData
    val authenticated: LiveData<Boolean> = authenticatedInternal
    val openHelp = SingleLiveEvent<Unit>()

    init {
        observeServiceMessage()
        observeAuthState()
    }

    private fun observeAuthState() {
        authInteractor.state.observeOn(uiScheduler)
            .subscribe({ auth ->
                SLog.v(TAG, "[observeAuthState] auth state: %s", auth)
                authenticatedInternal.value = auth is Authenticated
            }, { error ->
                SLog.e(TAG, error, "[observeAuthState] failed: %s", error)
            })
            .let { add(ID_OBSERVE_AUTH, it) }
    }

    fun toggleMessage() {
        // For example, true becomes false and false becomes true, while a toggle before any
        // message is shown leaves null in place.
        expandedData.value = expanded.value?.let { !(it) }
    }

    fun onCloseClick() {
        serviceMessageInteractor.markAsRead()
            .observeOn(uiScheduler)
            .doOnSubscribe { SLog.v(TAG, "[onCloseClick] no args") }
            .subscribe({
                SLog.v(TAG, "[onCloseClick] complete")
                // The banner closes only after markAsRead completes; on an error it stays open.
                messageClosedData.value = true
            }, { error ->
                SLog.e(TAG, error, "[onCloseClick] failed: %s", error)
            })
            .let { add(ID_MARK_AS_READ, it) }
    }

    fun onHelpClick() {
        openHelp.call()
    }

    private fun observeServiceMessage() {
        serviceMessageInteractor.getServiceMessage(Locale.getDefault())
            .observeOn(uiScheduler)
            .subscribe({ serviceMessage ->
                SLog.v(TAG, "[observeServiceMessage] complete: %s", serviceMessage)
                val canShow = canShowServiceMessage(serviceMessage)
                when {
                    canShow -> {
                        showMessageEvent.value = serviceMessage.message
                        messageClosedData.value = false
                        expandedData.value = isExpandedByDefault(serviceMessage.type)
                    }
                    !canShow -> messageClosedData.value = true
                }
            }, { error ->
                SLog.e(TAG, "[observeServiceMessage] failed: %s", error)
                messageClosedData.value = true
            })
            .let { add(ID_GET_MESSAGE, it) }
    }

    /**
     * The checks run in order, so an AUTH_RESTRICTED message with ignoreReadState set is shown
     * even when it is already read. DISABLED always hides, and every other case shows only unread
     * messages.
     */
    private fun canShowServiceMessage(serviceMessage: ServiceMessageData): Boolean =
        when {
            serviceMessage.type == RestrictionType.AUTH_RESTRICTED && viewProperties.ignoreReadState -> true
            serviceMessage.type == RestrictionType.DISABLED -> false
            else -> !serviceMessage.read
        }

    /**
     * Only AUTH_RESTRICTED messages can start expanded, and only when the view properties ask for
     * it.
     */
    private fun isExpandedByDefault(type: RestrictionType): Boolean =
        type == RestrictionType.AUTH_RESTRICTED && viewProperties.expandedByDefault
}
