/*
 * Lets the user share a device for a chosen access time interval and reports progress, errors and
 * the result through LiveData. When it is created, and again after each successful share, it loads
 * the users the device is shared with. If there is at least one such user, it navigates to the
 * shared screen. Choosing an interval has two stages: item clicks set a pending choice, and accept
 * copies that choice into the committed one that sharing reads. Both network calls toggle the same
 * inProgress flag and publish failures to onError.
 */
package ru.bravania.app.feature.sharing.fsp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import ru.bravania.app.feature.sharing.ItemAccessTimeInterval
import ru.bravania.app.feature.sharing.NoConfirmedEmailError
import ru.bravania.app.feature.sharing.RolesMapper
import ru.bravania.app.feature.sharing.SharingException
import ru.bravania.app.feature.sharing.UndefinedError
import ru.bravania.app.feature.sharing.UndefinedException
import ru.bravania.app.feature.sharing.UnknownHostError
import ru.bravania.app.feature.sharing.UnknownHostException as SharingUnknownHostException
import ru.bravania.app.feature.sharing.confirmation.Confirmation
import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.sharing.domain.SharingInteractor
import ru.bravania.sdk.sharing.domain.model.SharingWithFsp
import ru.bravania.sdk.sharing.exception.NoConfirmedEmailException

private const val TAG = "FspAccessSharingViewModel"

class FspAccessSharingViewModel(
    private val deviceId: Long,
    private val sharingInteractor: SharingInteractor,
    private val navigator: SharingFeatureNavigator,
    private val items: Array<String>,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    // region ==================== Backing properties ==================
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }

    /**
     * There is one entry per string in items, and each keeps its index; only index FIRST_POSITION
     * (0) starts checked, so for items [a, b] only a is checked.
     */
    private val accessTimeItemsInternal: MutableLiveData<List<ItemAccessTimeInterval>> =
        MutableLiveData<List<ItemAccessTimeInterval>>().apply {
            value = items.mapIndexed { index, name ->
                ItemAccessTimeInterval(
                    index,
                    name,
                    index == FIRST_POSITION
                )
            }
        }

    /**
     * This is the committed interval that shareDevice reads, and it starts as the first entry;
     * first() throws on an empty list, so items must not be empty.
     */
    private val selectedItemInternal =
        MutableLiveData<ItemAccessTimeInterval?>().apply { value = accessTimeItemsInternal.value?.first() }

    /**
     * This is the pending interval set by onItemClick; it reaches selectedItemInternal only when
     * onTimeIntervalAcceptClick runs.
     */
    private val currentlySelectedItemInternal: MutableLiveData<ItemAccessTimeInterval?> =
        MutableLiveData<ItemAccessTimeInterval?>().apply { value = selectedItemInternal.value }
    // endregion

    // region ==================== Output data =========================
    val inProgress: LiveData<Boolean> = inProgressInternal
    val selectedItem: LiveData<ItemAccessTimeInterval?> = selectedItemInternal
    val accessTimeItems: LiveData<List<ItemAccessTimeInterval>> = accessTimeItemsInternal

    val onDeviceShared = SingleLiveEvent<Unit>()
    val onError = SingleLiveEvent<SharingException>()
    // endregion

    init {
        // This runs during construction, so a device that already has users navigates to the
        // shared screen straight away.
        checkDeviceAlreadyShared()
    }

    //region ====================== List Item Click =====================
    fun onOpenAccessClick() {
        navigator.navigateToOpenAccessConfirmation()
    }

    fun onOpenAccessConfirm(result: Confirmation) {
        SLog.v(TAG, "[onOpenAccessConfirm] result: %s", result)
        when (result) {
            // Any result other than CONFIRMED is ignored, so sharing starts only after an explicit
            // confirmation.
            Confirmation.CONFIRMED -> shareDevice()
            else -> Unit
        }
    }

    fun onTimeIntervalAcceptClick() {
        // This commits the pending choice; without this call, shareDevice keeps using the
        // previously committed interval.
        selectedItemInternal.value = currentlySelectedItemInternal.value
    }

    fun onItemClick(item: ItemAccessTimeInterval) {
        // The list is rebuilt with only the entries whose name equals the clicked item's name
        // checked; matching is by name, not index, so entries with equal names would all become
        // checked.
        accessTimeItemsInternal.value = accessTimeItemsInternal.value?.map { currentItem ->
            currentItem.copy(checked = (currentItem.name == item.name)).also { copy ->
                if (copy.checked) {
                    currentlySelectedItemInternal.value = item
                }
            }
        }
    }

    private fun shareDevice() {
        // Nothing is shared while no interval is committed.
        val selectedItem = selectedItemInternal.value ?: return
        val selectedInterval = with(RolesMapper) { selectedItem.mapToDomain() }
        val params = SharingWithFsp(selectedInterval)

        // inProgress becomes true on subscribe and false in doFinally after either outcome; the
        // callbacks after observeOn run on uiScheduler, where the LiveData values are assigned
        // directly.
        sharingInteractor
            .shareDevice(deviceId, params)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .observeOn(uiScheduler)
            .doOnComplete { SLog.v(TAG, "[shareDevice] completed") }
            .doOnError { SLog.e(TAG, "[shareDevice] failed: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                {
                    onDeviceShared.call()
                    // This reloads the shared users so that the screen navigates on once the
                    // device shows up as shared.
                    checkDeviceAlreadyShared()
                },
                {
                    // Here UnknownHostException is the java.net one, because the sharing type is
                    // aliased. Network failures become UnknownHostError, a missing confirmed email
                    // becomes NoConfirmedEmailError, and anything else becomes UndefinedError
                    // carrying the message.
                    onError.value = when (it) {
                        is UnknownHostException,
                        is ConnectException,
                        is SocketTimeoutException -> UnknownHostError

                        is NoConfirmedEmailException -> NoConfirmedEmailError

                        else -> UndefinedError(it.message)
                    }
                }
            ).also { add(ID_SHARE_DEVICE, it) }
    }
    //endregion

    private fun checkDeviceAlreadyShared() {
        sharingInteractor
            .getUsersWithSharedDevice(deviceId)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .map { with(RolesMapper) { it.mapToViewWithSupport() } }
            .observeOn(uiScheduler)
            .doOnSuccess { SLog.v(TAG, "[checkDeviceAlreadyShared] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[checkDeviceAlreadyShared] failed: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                {
                    // Only the first user is passed to the navigator; an empty list keeps the user
                    // on this screen.
                    if (it.isNotEmpty()) navigator.navigateToFspAccessShared(listOf(it.first()))
                },
                {
                    // Unlike shareDevice, this maps to SharingUnknownHostException and
                    // UndefinedException, and it has no case for a missing confirmed email.
                    onError.value = when (it) {
                        is UnknownHostException,
                        is ConnectException,
                        is SocketTimeoutException -> SharingUnknownHostException

                        else -> UndefinedException(it.message)
                    }
                }
            ).also { add(ID_CHECK_DEVICE_ALREADY_SHARED, it) }
    }
}
