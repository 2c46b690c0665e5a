/*
 * Drives a screen that grants and revokes an installer's access to one device for a chosen time
 * interval. On creation it loads the users already sharing the device. Typed search text is
 * validated and, once long enough, sent to the interactor to fetch matching installers, from which
 * the user picks one. A time interval is picked in two steps, a pending choice and an accepted
 * one. Sharing needs a defined installer plus a CONFIRMED result fed back through
 * onOpenAccessConfirm, and failures are turned into sharing errors posted on onError.
 */
package ru.bravania.app.feature.sharing.installers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import ru.bravania.app.feature.sharing.DeviceAlreadySharedError
import ru.bravania.app.feature.sharing.ItemAccessTimeInterval
import ru.bravania.app.feature.sharing.ItemUserWithSharedDevice
import ru.bravania.app.feature.sharing.NoConfirmedEmailError
import ru.bravania.app.feature.sharing.RolesMapper
import ru.bravania.app.feature.sharing.SharingException
import ru.bravania.app.feature.sharing.UndefinedError
import ru.bravania.app.feature.sharing.UndefinedException
import ru.bravania.app.feature.sharing.UnknownHostError
import ru.bravania.app.feature.sharing.confirmation.Confirmation
import ru.bravania.app.feature.sharing.installers.model.ItemInstaller
import ru.bravania.app.feature.sharing.installers.model.ItemInstallerDefined
import ru.bravania.app.feature.sharing.installers.model.ItemInstallerList
import ru.bravania.app.feature.sharing.installers.model.ItemInstallerListProgress
import ru.bravania.app.feature.sharing.installers.model.ItemInstallerUndefined
import ru.bravania.app.feature.sharing.installers.validation.SearchRequestValidation
import ru.bravania.app.feature.sharing.installers.validation.SearchRequestValidationEmpty
import ru.bravania.app.feature.sharing.installers.validation.SearchRequestValidationFormat
import ru.bravania.app.feature.sharing.installers.validation.SearchRequestValidationOk
import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.sharing.domain.SharingInteractor
import ru.bravania.sdk.sharing.domain.model.SharingWithInstaller
import ru.bravania.sdk.sharing.domain.model.UnsharingFromInstaller
import ru.bravania.sdk.sharing.exception.DeviceAlreadySharedException
import ru.bravania.sdk.sharing.exception.NoConfirmedEmailException

private const val TAG = "InstallersAccessSharingViewModel"

/**
 * deviceId is the device every request acts on; items gives the interval names in display order,
 * and uiScheduler is where results are observed before LiveData is written.
 */
class InstallerAccessSharingViewModel(
    private val deviceId: Long,
    private val sharingInteractor: SharingInteractor,
    private val navigator: SharingFeatureNavigator,
    private val items: Array<String>,
    private val uiScheduler: Scheduler
) : BaseViewModel() {
    /**
     * One entry per name with its position as index and only the first checked, so names A, B
     * become (0, A, true) and (1, B, false).
     */
    private val accessTimeItemsInternal = MutableLiveData(
        items
            .toList()
            .mapIndexed { position, name -> ItemAccessTimeInterval(position, name, position == 0) }
    )

    /**
     * Committed interval read by shareDevice; items must be non-empty, because first() throws on
     * an empty list.
     */
    private val selectedItemInternal = MutableLiveData(accessTimeItemsInternal.value?.first())

    /**
     * Pending interval while the user clicks through the list; it reaches selectedItemInternal
     * only on accept.
     */
    private val currentlySelectedItemInternal = MutableLiveData(selectedItemInternal.value)

    /**
     * Busy flag for loading, sharing and unsharing; searchInProgressInternal covers only installer
     * search.
     */
    private val inProgressInternal = MutableLiveData(false)
    private val searchInProgressInternal = MutableLiveData(false)

    private val searchRequestInternal = MutableLiveData("")

    private val searchRequestValidationInternal = MutableLiveData<SearchRequestValidation>(SearchRequestValidationOk)

    private val installersWithSharedDeviceInternal = MutableLiveData<List<ItemUserWithSharedDevice>>(emptyList())

    private val installerListInternal = MutableLiveData<ItemInstallerList>(ItemInstallerListProgress)
    private val selectedInstallerInternal = MutableLiveData<ItemInstaller>()
    /**
     * Set by selectInstaller and cleared by the next applySearchRequest call, so exactly one text
     * change after a selection skips validation and search.
     */
    private val searchRestrictedInternal = MutableLiveData(false)

    val inProgress: LiveData<Boolean> = inProgressInternal
    val selectedItem: LiveData<ItemAccessTimeInterval?> = selectedItemInternal
    val accessTimeItems: LiveData<List<ItemAccessTimeInterval>> = accessTimeItemsInternal
    val searchRequest: LiveData<String> = searchRequestInternal
    val searchRequestValidation: LiveData<SearchRequestValidation> = searchRequestValidationInternal
    val installersWithSharedDevice: LiveData<List<ItemUserWithSharedDevice>> = installersWithSharedDeviceInternal
    val selectedInstaller: LiveData<ItemInstaller> = selectedInstallerInternal
    val installerList: LiveData<ItemInstallerList> = installerListInternal
    val searchInProgress: LiveData<Boolean> = searchInProgressInternal

    val onDeviceShared = SingleLiveEvent<ItemInstallerDefined>()
    val onError = SingleLiveEvent<SharingException>()

    init {
        loadInstallersWithSharedDevice()
    }

    /**
     * Fetches users sharing the device, converts them with RolesMapper and publishes the list; it
     * runs from init and again after each successful share or unshare, so the list reflects the
     * change.
     */
    private fun loadInstallersWithSharedDevice() {
        add(2,
            sharingInteractor
                .getUsersWithSharedDevice(deviceId)
                .observeOn(uiScheduler)
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .map { with(RolesMapper) { it.mapToViewWithoutSupportAndUser() } }
                .doOnSuccess { SLog.v(TAG, "[getInstallersWithSharedDevice] succeed: %s", it) }
                .doOnError { SLog.e(TAG, "[getInstallersWithSharedDevice] failed: %s", it) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe(
                    { installersWithSharedDeviceInternal.value = it },
                    {
                        // Connection failures (unknown host, refused connection, timeout) map to
                        // the sharing package's UnknownHostException; any other error maps to
                        // UndefinedException carrying its message.
                        onError.value = when (it) {
                            is UnknownHostException,
                            is ConnectException,
                            is SocketTimeoutException -> ru.bravania.app.feature.sharing.UnknownHostException
                            else -> UndefinedException(it.message)
                        }
                    }
                )
        )
    }

    /**
     * Any result other than CONFIRMED from the confirmation opened by onOpenAccessClick leaves
     * state unchanged.
     */
    fun onOpenAccessConfirm(result: Confirmation) {
        if (result == Confirmation.CONFIRMED) {
            shareDevice()
        }
    }

    fun selectInstaller(item: ItemInstaller) {
        SLog.v(TAG, "[selectInstaller] item: %s", item)
        // Undefined items are ignored; picking a defined one also resets the visible list to the
        // progress placeholder.
        if (item is ItemInstallerDefined) {
            selectedInstallerInternal.value = item
            searchRestrictedInternal.value = true
            installerListInternal.value = ItemInstallerListProgress
        }
    }

    /**
     * Only the new text is used; a null value becomes the text "null" through Kotlin's toString on
     * a nullable receiver.
     */
    fun onSearchRequestTextChanged(newValue: CharSequence?, start: Int, before: Int, count: Int) {
        applySearchRequest(newValue.toString())
    }

    private fun applySearchRequest(searchRequest: String) {
        SLog.v(TAG, "[applySearchRequest] searchRequest: %s", searchRequest)

        searchRequestInternal.value = searchRequest
        // The text change caused by selecting an installer must not start a new search
        if (searchRestrictedInternal.value == true) {
            searchRestrictedInternal.value = false
        } else {
            // Any user edit drops the selected installer, so sharing requires picking one again.
            selectedInstallerInternal.value = ItemInstallerUndefined
            if (searchRequest.isEmpty()) {
                searchRequestValidationInternal.setDistinctValue(SearchRequestValidationOk)
            } else {
                // Requests under four characters are a format error and clear the results: "abc"
                // gives SearchRequestValidationFormat, while "abcd" passes and starts a search.
                if (searchRequest.length < 4) {
                    searchRequestValidationInternal.setDistinctValue(SearchRequestValidationFormat)
                    installerListInternal.value = ItemInstallerListProgress
                } else {
                    searchRequestValidationInternal.setDistinctValue(SearchRequestValidationOk)
                    searchInstallers(searchRequest)
                }
            }
        }
    }

    /**
     * Requests the installer list for the letters, shows the progress placeholder while it runs
     * and replaces it with the mapped result.
     */
    private fun searchInstallers(letters: String) {
        // No request is sent while a defined installer is selected.
        if (selectedInstallerInternal.value is ItemInstallerDefined) return
        add(4,
            sharingInteractor.getInstallerList(letters)
                .observeOn(uiScheduler)
                .doOnSubscribe {
                    searchInProgressInternal.setDistinctValue(true)
                    installerListInternal.value = ItemInstallerListProgress
                }
                .doFinally { searchInProgressInternal.setDistinctValue(false) }
                .map { it.mapToView() }
                .subscribe(
                    {
                        // On failure only a log entry is written; the list keeps the progress
                        // placeholder and onError is not posted.
                        SLog.v(TAG, "[searchInstallers] succeed: %s", it)
                        installerListInternal.value = it
                    },
                    { SLog.e(TAG, "[searchInstallers] failed: %s", it) }
                )
        )
    }

    fun onTimeIntervalAcceptClick() {
        selectedItemInternal.value = currentlySelectedItemInternal.value
    }

    fun onTimeIntervalCancelClick() {
        // Restores the pending interval to the committed one and checks only the entry whose name
        // equals it, so the list again shows the last accepted choice.
        currentlySelectedItemInternal.value = selectedItemInternal.value
        accessTimeItemsInternal.value = accessTimeItemsInternal.value
            ?.map { it.copy(checked = it.name == selectedItemInternal.value?.name) }
    }

    fun onItemClick(item: ItemAccessTimeInterval) {
        // Rebuilds the list, checking only entries with the clicked name and recording the click
        // as pending. With A, B, C and a click on B, the flags become false, true, false and B is
        // pending. Matching is by name, so entries with equal names would all be checked.
        accessTimeItemsInternal.value = accessTimeItemsInternal.value
            ?.map { current ->
                (current.name == item.name)
                    .apply { if (this) currentlySelectedItemInternal.value = item }
                    .let { isSelected -> current.copy(checked = isSelected) }
            }
    }

    fun onOpenAccessClick() {
        val selectedInstaller = selectedInstallerInternal.value
        // Without a defined installer, the search field is flagged as empty instead of opening the
        // confirmation.
        if (selectedInstaller is ItemInstallerDefined) {
            navigator.navigateToOpenAccessConfirmation()
        } else {
            searchRequestValidationInternal.setDistinctValue(SearchRequestValidationEmpty)
        }
    }

    private fun shareDevice() {
        // Returns without a request when no interval is committed or no defined installer is
        // selected.
        val selectedItem = selectedItemInternal.value ?: return
        val selectedInstaller = (selectedInstallerInternal.value as? ItemInstallerDefined) ?: return

        // The user id is sent as text, together with the committed interval that RolesMapper
        // converts into the expiration.
        val installerId = selectedInstaller.userId.toString()
        val interval = selectedItem

        add(1,
            sharingInteractor
                .shareDevice(
                    deviceId,
                    SharingWithInstaller(
                        userId = installerId,
                        expiration = with(RolesMapper) { interval.mapToDomain() }
                    )
                )
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .observeOn(uiScheduler)
                .doOnComplete { SLog.v(TAG, "[shareDevice] completed") }
                .doOnError { SLog.e(TAG, "[shareDevice] failed: %s", it) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe(
                    {
                        // On success the shared installer is announced, the search and selection
                        // are cleared, the interval falls back to the first entry and the
                        // shared-user list is reloaded.
                        onDeviceShared.value = selectedInstaller
                        searchRequestInternal.value = ""
                        selectedInstallerInternal.value = ItemInstallerUndefined
                        selectedItemInternal.value = accessTimeItemsInternal.value?.first()
                        loadInstallersWithSharedDevice()
                    },
                    {
                        // Connection failures map to UnknownHostError. Already-shared and
                        // unconfirmed-email exceptions get their own errors, and anything else
                        // becomes UndefinedError with the message.
                        onError.value = when (it) {
                            is UnknownHostException,
                            is ConnectException,
                            is SocketTimeoutException -> UnknownHostError
                            is DeviceAlreadySharedException -> DeviceAlreadySharedError
                            is NoConfirmedEmailException -> NoConfirmedEmailError
                            else -> UndefinedError(it.message)
                        }
                    }
                )
        )
    }

    /**
     * Revokes the given user's access; on success the shared-user list is reloaded, and failures
     * map to UnknownHostError or UndefinedError.
     */
    fun unshareDevice(item: ItemUserWithSharedDevice) {
        add(3,
            sharingInteractor
                .unshareDevice(
                    deviceId = deviceId,
                    unsharing = UnsharingFromInstaller(
                        userId = item.user
                    )
                )
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .observeOn(uiScheduler)
                .doOnComplete { SLog.v(TAG, "[unshareDevice] completed") }
                .doOnError { SLog.e(TAG, "[unshareDevice] failed: %s", it) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe(
                    { loadInstallersWithSharedDevice() },
                    {
                        onError.value = when (it) {
                            is UnknownHostException,
                            is ConnectException,
                            is SocketTimeoutException -> UnknownHostError
                            else -> UndefinedError(it.message)
                        }
                    }
                )
        )
    }
}
