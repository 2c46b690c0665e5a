/*
 * Loads whether the trunk instruction was already accepted and, when asked, whether a share link
 * already exists, exposing progress, acceptance and one-shot errors as LiveData. Construction
 * starts both requests, and each subscription is handed to BaseViewModel's add under an id from
 * the companion file. The status is mapped to a view item and then to a Boolean that is true only
 * for SKIP. The link check shows progress around the request and navigates only when a common link
 * comes back. Accepting stores SKIP and navigates to sharing once that completes.
 */
package ru.bravania.app.feature.sharing.trunk.instruction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import ru.bravania.app.feature.sharing.SharingException
import ru.bravania.app.feature.sharing.UndefinedError
import ru.bravania.app.feature.sharing.UndefinedException
import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator
import ru.bravania.app.feature.sharing.trunk.model.ItemTrunkInstruction
import ru.bravania.app.feature.sharing.trunk.model.TrunkLinkCommon
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.trunk.domain.TrunkInteractor
import ru.bravania.sdk.trunk.domain.model.TrunkInstruction

class TrunkInstructionViewModel(
    private val deviceId: Long,
    checkLink: Boolean,
    private val trunkInteractor: TrunkInteractor,
    private val navigator: SharingFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {
    /**
     * Starts false so observers see no progress before the link check subscribes; only
     * checkExistingLink changes it.
     */
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    val inProgress: LiveData<Boolean> = inProgressInternal
    /**
     * Stays false until the status request succeeds with SKIP, and also stays false if that
     * request fails.
     */
    private val instructionAcceptedInternal = MutableLiveData<Boolean>().apply { value = false }
    val instructionAccepted: LiveData<Boolean> = instructionAcceptedInternal
    /**
     * Gets UndefinedException, UndefinedError or the feature's network error, depending on which
     * request failed.
     */
    val onError = SingleLiveEvent<SharingException>()

    /**
     * Runs on construction, so requests start as soon as the factory builds the view model;
     * checkLink only gates the link lookup.
     */
    init {
        getInstructionStatus()
        if (checkLink) {
            checkExistingLink()
        }
    }

    private fun getInstructionStatus() {
        // observeOn comes first, so the log, both maps and the LiveData write all run on
        // uiScheduler; for example SHOW maps to ItemTrunkInstruction.SHOW and then to false.
        val d = trunkInteractor.getInstructionStatus()
            .observeOn(uiScheduler)
            .doOnSuccess { instructionStatus -> SLog.v(TAG, "[getInstructionStatus] instructionStatus: %s", instructionStatus) }
            .map(::mapToView)
            .map { it == ItemTrunkInstruction.SKIP }
            .doOnError { e -> SLog.e(TAG, "[getInstructionStatus] failed: %s", e) }
            .subscribe({ isSkipped -> instructionAcceptedInternal.value = isSkipped },
                { e -> onError.value = UndefinedException(e.message) })
        add(ID_GET_INSTRUCTION_STATUS, d)
    }

    private fun checkExistingLink() {
        // Mapping and logging run before observeOn, so only doFinally and the subscribers run on
        // uiScheduler; doFinally clears progress on success and on error. A TrunkLinkEmpty result
        // does nothing. The three java.net failures collapse into the feature's
        // UnknownHostException, which is written fully qualified because the java.net class with
        // the same simple name is imported. An exception thrown by mapToView also reaches this
        // handler.
        val d = trunkInteractor.getExistingLink(deviceId)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .map(::mapToView)
            .doOnSuccess { link -> SLog.v(TAG, "[checkExistingLink] succeed: %s", link) }
            .doOnError { e -> SLog.e(TAG, "[checkExistingLink] failed: %s", e) }
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({ existingLink ->
                if (existingLink is TrunkLinkCommon) navigator.navigateToTrunkAlreadyShared(existingLink)
            }) { e ->
                onError.value = when (e) {
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException -> ru.bravania.app.feature.sharing.UnknownHostException
                    else -> UndefinedException(e.message)
                }
            }
        add(ID_CHECK_EXISTING_LINK, d)
    }

    /**
     * Navigation waits for the store to complete; a failure reports UndefinedError rather than the
     * UndefinedException used by the loads.
     */
    fun onAcceptClick() {
        val d = trunkInteractor.setInstructionStatus(TrunkInstruction.SKIP)
            .observeOn(uiScheduler)
            .doOnComplete { SLog.v(TAG, "[onAcceptClick] completed") }
            .doOnError { e -> SLog.e(TAG, "[onAcceptClick] failed: %s", e) }
            .subscribe({ navigator.navigateToTrunkSharing() }
            ) { e -> onError.value = UndefinedError(e.message) }
        add(ID_SET_INSTRUCTION_STATUS, d)
    }
}
