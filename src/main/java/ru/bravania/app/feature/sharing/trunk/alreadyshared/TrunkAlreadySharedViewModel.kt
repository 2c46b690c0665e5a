/*
 * View model behind the already-shared trunk screen. It keeps the link in LiveData for data
 * binding. Clicks are turned either into single events for the fragment, such as the warning and
 * the share text, or into navigator calls. On confirmation it asks TrunkInteractor to delete the
 * device's link and shows progress while the request runs. Afterwards it either navigates up or
 * publishes an error mapped from the failure.
 */
package ru.bravania.app.feature.sharing.trunk.alreadyshared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ru.bravania.app.feature.sharing.DeleteLinkError
import ru.bravania.app.feature.sharing.SharingException
import ru.bravania.app.feature.sharing.UnknownHostError
import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator
import ru.bravania.app.feature.sharing.trunk.model.TrunkLinkCommon
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.trunk.domain.TrunkInteractor

internal class TrunkAlreadySharedViewModel(
        private val deviceId: Long,
        private val link: TrunkLinkCommon,
        private val trunkInteractor: TrunkInteractor,
        private val navigator: SharingFeatureNavigator,
        private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Seeded with the injected link and not changed by this class.
     */
    private val trunkLinkInternal = MutableLiveData<TrunkLinkCommon>().apply { value = link }
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }

    val inProgress : LiveData<Boolean> = inProgressInternal
    val trunkLink: LiveData<TrunkLinkCommon> = trunkLinkInternal
    val showCloseAccessWarning = SingleLiveEvent<Unit>()
    val showSendActions = SingleLiveEvent<String>()

    /**
     * Receives only UnknownHostError or DeleteLinkError, from the failure branch of
     * onCloseAccessConfirmClick.
     */
    val onError = SingleLiveEvent<SharingException>()

    fun onCloseAccessClick() {
        showCloseAccessWarning.call()
    }

    fun onShareClick() {
        // The raw link string becomes the EXTRA_TEXT of the fragment's share intent.
        showSendActions.value = link.link
    }

    fun onInfoClick() {
        navigator.navigateToTrunkInstruction()
    }

    fun onCloseAccessConfirmClick() {
        // Progress is set on subscribe, on the calling thread, and cleared in doFinally after
        // observeOn, so the clearing runs on uiScheduler for success and failure alike. Success
        // navigates up; the error is logged and then mapped.
        add(ID_INVALIDATE, trunkInteractor
                .deleteLink(deviceId)
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .doOnComplete { SLog.v("TrunkAlreadySharedViewModel", "[onCloseAccessConfirmClick] completed") }
                .observeOn(uiScheduler)
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .doOnError { e -> SLog.e("TrunkAlreadySharedViewModel", "[onCloseAccessConfirmClick] failed: %s", e) }
                .subscribe(
                        { navigator.navigateUp() },
                        {
                            // Network failures map to UnknownHostError; for example, a
                            // SocketTimeoutException makes the fragment show the connection
                            // message, while any other exception yields DeleteLinkError.
                            onError.value = when (it) {
                                is ConnectException,
                                is SocketTimeoutException,
                                is UnknownHostException -> UnknownHostError
                                else -> DeleteLinkError
                            }
                        }
                )
        )
    }

}

private const val ID_INVALIDATE: Int = 1

private const val TAG: String = "TrunkAlreadySharedViewModel"
