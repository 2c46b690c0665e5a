/*
 * Turns the prompt's user actions into events that the dialog observes. On a decline, the
 * availability manager decides whether the user is asked for feedback or the prompt just closes.
 */
package ru.bravania.app.inapppopup.rate

import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent

class RateAppViewModel(
    private val rateAppAvailabilityManager: RateAppAvailabilityManager,
) : BaseViewModel() {

    val onRateApp = SingleLiveEvent<Unit>()
    val onFeedbackRequest = SingleLiveEvent<Unit>()
    val onLaunchFeedback = SingleLiveEvent<Unit>()
    val onClose = SingleLiveEvent<Unit>()

    fun onAccept() {
        onRateApp.call()
    }

    /**
     * When feedback is allowed, the request is sent and then recorded through onShowFeedback, so
     * later checks can take it into account; otherwise the prompt only closes.
     */
    fun onDeclineRate() {
        if (rateAppAvailabilityManager.canShowFeedback()) {
            onFeedbackRequest.call()
            rateAppAvailabilityManager.onShowFeedback()
        } else {
            onClose.call()
        }
    }

    fun launchFeedback() {
        onLaunchFeedback.call()
    }

    fun close() {
        onClose.call()
    }
}
