/*
 * Backs a screen for giving other users access to one device and taking it back. On construction
 * it loads the users who already share the device. The view then edits an email, six access-right
 * toggles and an access-time choice, all held in LiveData it observes. The time list keeps a
 * pending choice apart from the accepted one, and accept or cancel decides which wins. Opening
 * access validates the email and asks the navigator for confirmation; only a CONFIRMED result
 * sends the request, and success resets the form and reloads the user list.
 */
package ru.bravania.app.feature.sharing.users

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
import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator
import ru.bravania.app.feature.sharing.users.validation.EmailValidation
import ru.bravania.app.feature.sharing.users.validation.EmailValidationEmpty
import ru.bravania.app.feature.sharing.users.validation.EmailValidationFormat
import ru.bravania.app.feature.sharing.users.validation.EmailValidationOk
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.sharing.domain.SharingInteractor
import ru.bravania.sdk.sharing.domain.model.Role
import ru.bravania.sdk.sharing.domain.model.SharingWithUser
import ru.bravania.sdk.sharing.domain.model.UnsharingFromUser
import ru.bravania.sdk.sharing.exception.DeviceAlreadySharedException
import ru.bravania.sdk.sharing.exception.NoConfirmedEmailException

/**
 * deviceId goes into every request. items holds the access-time interval names; the first one is
 * the default and the reset target.
 */
class UserAccessSharingViewModel(
        private val deviceId: Long,
        private val sharingInteractor: SharingInteractor,
        private val navigator: SharingFeatureNavigator,
        private val items: Array<String>,
        private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Applied with matches to the trimmed email, so the whole string must fit the pattern, not
     * just part of it.
     */
    private val emailRegex =
            Regex("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")

    /**
     * Holds the text as typed, untrimmed; it is trimmed only when validated or sent.
     */
    private val emailInternal = MutableLiveData<String>().apply { value = "" }
    private val emailValidationInternal = MutableLiveData<EmailValidation>().apply { value = EmailValidationOk }
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val controlInternal = MutableLiveData<Boolean>().apply { value = false }
    private val locationInternal = MutableLiveData<Boolean>().apply { value = false }
    private val historyInternal = MutableLiveData<Boolean>().apply { value = false }
    private val drivingScoreInternal = MutableLiveData<Boolean>().apply { value = false }
    private val settingsInternal = MutableLiveData<Boolean>().apply { value = false }
    private val notificationsInternal = MutableLiveData<Boolean>().apply { value = false }
    private val usersWithSharedDeviceInternal = MutableLiveData<List<ItemUserWithSharedDevice>>().apply {
        value = listOf()
    }
    /**
     * Must stay declared after the six rights because isAllSelected reads them here. With all of
     * them false it starts true, so the first select-all click turns every right on.
     */
    private val inSelectAllModeInternal = MutableLiveData<Boolean>().apply { value = !isAllSelected() }
    private val accessTimeItemsInternal = MutableLiveData<List<ItemAccessTimeInterval>>().apply {
        // One entry per name, with its index as position; only index 0 starts checked. items must
        // not be empty, since first() below throws on an empty list.
        value = items.mapIndexed { index, name ->
            ItemAccessTimeInterval(
                    position = index,
                    name = name,
                    checked = index == 0
            )
        }
    }
    /**
     * The accepted interval, which is what shareDevice sends as the expiration.
     */
    private val selectedItemInternal = MutableLiveData<ItemAccessTimeInterval>().apply {
        value = accessTimeItemsInternal.value?.first()
    }
    /**
     * The pending choice while the interval list is open; it starts equal to the accepted one.
     */
    private val currentlySelectedItemInternal = MutableLiveData<ItemAccessTimeInterval>().apply {
        value = selectedItemInternal.value
    }

    val inSelectAllMode: LiveData<Boolean> = inSelectAllModeInternal
    val accessTimeItems: LiveData<List<ItemAccessTimeInterval>> = accessTimeItemsInternal
    val selectedItem: LiveData<ItemAccessTimeInterval> = selectedItemInternal
    val emailValidation: LiveData<EmailValidation> = emailValidationInternal
    val inProgress: LiveData<Boolean> = inProgressInternal
    val control: LiveData<Boolean> = controlInternal
    val location: LiveData<Boolean> = locationInternal
    val history: LiveData<Boolean> = historyInternal
    val drivingScore: LiveData<Boolean> = drivingScoreInternal
    val settings: LiveData<Boolean> = settingsInternal
    val notifications: LiveData<Boolean> = notificationsInternal

    val usersWithSharedDevice: LiveData<List<ItemUserWithSharedDevice>> = usersWithSharedDeviceInternal
    /**
     * One-shot events: the email that was just shared, and the mapped error from any request.
     */
    val onDeviceShared = SingleLiveEvent<String>()
    val onError = SingleLiveEvent<SharingException>()

    init {
        fetchUsersWithSharedDevice()
    }

    /**
     * Maps the loaded users through RolesMapper, keeps inProgress true while the request runs, and
     * replaces the whole list on success.
     */
    private fun fetchUsersWithSharedDevice() {
        val disposable = sharingInteractor
                .getUsersWithSharedDevice(deviceId)
                .observeOn(uiScheduler)
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .map { with(RolesMapper) { it.mapToViewWithoutSupportOrInstaller() } }
                .doOnSuccess { SLog.v("UserAccessSharingViewModel", "[getUsersWithSharedDevice] succeed: %s", it) }
                .doOnError { SLog.e("UserAccessSharingViewModel", "[getUsersWithSharedDevice] failed: %s", it) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe({
                    usersWithSharedDeviceInternal.value = it
                }, {
                    // Connection-level failures share one error value; any other failure keeps
                    // only its message.
                    if (it is UnknownHostException ||
                            it is ConnectException ||
                            it is SocketTimeoutException) {
                        onError.value = ru.bravania.app.feature.sharing.UnknownHostException
                    } else {
                        onError.value = UndefinedException(it.message)
                    }
                })
        add(2, disposable)
    }

    fun onTimeIntervalAcceptClick() {
        // Commits the pending choice. onItemClick has already set the checked flags to match it.
        selectedItemInternal.value = currentlySelectedItemInternal.value
    }

    fun onTimeIntervalCancelClick() {
        currentlySelectedItemInternal.value = selectedItemInternal.value
        // Rebuilds the checked flags by name from the accepted item. For example, with items a, b,
        // c, b accepted and c pending, cancel makes b pending again and leaves only b checked.
        // Entries that share a name would all be checked.
        accessTimeItemsInternal.value = accessTimeItemsInternal.value?.map {
            it.copy(checked = it.name == selectedItemInternal.value?.name)
        }
    }

    fun onItemClick(item: ItemAccessTimeInterval) {
        // Checks only the entries whose name equals the clicked one. The pending choice becomes
        // the passed item itself, not the copy, so its checked flag is whatever the view sent.
        accessTimeItemsInternal.value = accessTimeItemsInternal.value?.map {
            val isSelected = it.name == item.name
            if (isSelected) currentlySelectedItemInternal.value = item
            it.copy(checked = isSelected)
        }
    }

    fun onOpenAccessClick() {
        // The empty check looks at the untrimmed text. "   " passes it, trims to "", fails the
        // regex, and yields EmailValidationFormat, not EmailValidationEmpty.
        val email = emailInternal.value ?: return
        if (email.isEmpty()) {
            emailValidationInternal.value = EmailValidationEmpty
            return
        }

        val trimmedEmail = email.trim()
        val isValid = emailRegex.matches(trimmedEmail)
        if (!isValid) {
            emailValidationInternal.value = EmailValidationFormat
            return
        }

        // Nothing is shared here; the request waits for onOpenAccessConfirm.
        navigator.navigateToOpenAccessConfirmation()
    }

    fun onEmailTextChanged(newValue: CharSequence?, start: Int, before: Int, count: Int) {
        val text = newValue.toString()
        if (emailInternal.value != text) {
            emailInternal.value = text
        }
        // Any non-empty text clears a shown validation error. The email is checked again only on
        // the next open-access click.
        if (text.isNotEmpty() && emailValidationInternal.value != EmailValidationOk) {
            emailValidationInternal.value = EmailValidationOk
        }
    }

    fun onAccessRightsClick() {
        navigator.navigateToAccessRights()
    }

    fun onControlClick() {
        // Each toggle flips its own right (a null stays null) and then recomputes the select-all
        // flag, as do the five below.
        controlInternal.value = controlInternal.value?.not()
        updateSelectedItemsData()
    }

    fun onLocationClick() {
        locationInternal.value = locationInternal.value?.not()
        updateSelectedItemsData()
    }

    fun onHistoryClick() {
        historyInternal.value = historyInternal.value?.not()
        updateSelectedItemsData()
    }

    fun onDrivingScoreClick() {
        drivingScoreInternal.value = drivingScoreInternal.value?.not()
        updateSelectedItemsData()
    }

    fun onSettingsClick() {
        settingsInternal.value = settingsInternal.value?.not()
        updateSelectedItemsData()
    }

    fun onNotificationsClick() {
        notificationsInternal.value = notificationsInternal.value?.not()
        updateSelectedItemsData()
    }

    fun onSelectAllClick() {
        // A true flag means at least one right is off, so the click turns all six on. When all are
        // already on, it turns them all off.
        if (inSelectAllModeInternal.value == true) {
            setAllAccessRights(true)
        } else {
            setAllAccessRights(false)
        }
        updateSelectedItemsData()
    }

    private fun updateSelectedItemsData() {
        inSelectAllModeInternal.setDistinctValue(!isAllSelected())
    }

    /**
     * True only when all six rights are exactly true; a null counts as off.
     */
    private fun isAllSelected(): Boolean =
            controlInternal.value == true &&
                    locationInternal.value == true &&
                    historyInternal.value == true &&
                    drivingScoreInternal.value == true &&
                    settingsInternal.value == true &&
                    notificationsInternal.value == true

    private fun setAllAccessRights(isSelected: Boolean) {
        controlInternal.value = isSelected
        locationInternal.value = isSelected
        historyInternal.value = isSelected
        drivingScoreInternal.value = isSelected
        settingsInternal.value = isSelected
        notificationsInternal.value = isSelected
    }

    fun onOpenAccessConfirm(result: Confirmation) {
        // Any other Confirmation value does nothing.
        if (result == Confirmation.CONFIRMED)
            shareDevice()
    }

    private fun shareDevice() {
        // If either the accepted interval or the email is missing, it returns without sharing. The
        // email is trimmed the same way as in validation but is not re-checked here.
        val selectedItem = selectedItemInternal.value ?: return
        val unverifiedEmail = emailInternal.value?.trim() ?: return

        val disposable = sharingInteractor
                .shareDevice(
                        deviceId = deviceId,
                        sharing = SharingWithUser(
                                email = unverifiedEmail,
                                roles = createRolesList(),
                                expiration = with(RolesMapper) { selectedItem.mapToDomain() }
                        )
                )
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .observeOn(uiScheduler)
                .doOnComplete { SLog.v("UserAccessSharingViewModel", "[shareDevice] completed") }
                .doOnError { SLog.e("UserAccessSharingViewModel", "[shareDevice] failed: %s", it) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe({
                    // Order matters. The accepted interval goes back to the first entry before
                    // onTimeIntervalCancelClick, which copies it into the pending choice and
                    // re-checks the list. clearRoles then turns every right off, and the user list
                    // is reloaded.
                    onDeviceShared.value = unverifiedEmail
                    selectedItemInternal.value = accessTimeItemsInternal.value?.first()
                    onTimeIntervalCancelClick()
                    clearRoles()
                    fetchUsersWithSharedDevice()
                }, {
                    // Besides network failures, the two sdk exceptions for an already-shared
                    // device and an unconfirmed email get their own errors.
                    onError.value = when (it) {
                        is UnknownHostException,
                        is ConnectException,
                        is SocketTimeoutException -> UnknownHostError
                        is DeviceAlreadySharedException -> DeviceAlreadySharedError
                        is NoConfirmedEmailException -> NoConfirmedEmailError
                        else -> UndefinedError(it.message)
                    }
                })
        add(1, disposable)
    }

    /**
     * Builds roles in a fixed order from toggles that are exactly true. For example, control and
     * settings on gives [CONTROL, SETTINGS]; all off gives an empty list.
     */
    private fun createRolesList(): List<Role> = listOfNotNull(
            if (controlInternal.value == true) Role.CONTROL else null,
            if (locationInternal.value == true) Role.LOCATION else null,
            if (historyInternal.value == true) Role.EVENTS_LOG else null,
            if (drivingScoreInternal.value == true) Role.DRIVE_STYLE else null,
            if (settingsInternal.value == true) Role.SETTINGS else null,
            if (notificationsInternal.value == true) Role.NOTIFICATIONS else null
    )

    /**
     * Removes every role the listed user currently holds, mapped back to domain roles. On success
     * the user list is reloaded.
     */
    fun unshareDevice(item: ItemUserWithSharedDevice) {
        val disposable = sharingInteractor
                .unshareDevice(
                        deviceId,
                        UnsharingFromUser(
                                userId = item.user,
                                roles = item.roles.map { with(RolesMapper) { it.role.mapToDomain() } }
                        )
                )
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .observeOn(uiScheduler)
                .doOnComplete { SLog.v("UserAccessSharingViewModel", "[unshareDevice] completed") }
                .doOnError { SLog.e("UserAccessSharingViewModel", "[unshareDevice] failed: %s", it) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe({
                    fetchUsersWithSharedDevice()
                }, {
                    // Unlike sharing, only network failures get a dedicated error here.
                    onError.value = when (it) {
                        is UnknownHostException,
                        is ConnectException,
                        is SocketTimeoutException -> UnknownHostError
                        else -> UndefinedError(it.message)
                    }
                })
        add(3, disposable)
    }

    /**
     * Turns all rights off and refreshes the select-all flag, which becomes true again.
     */
    private fun clearRoles() {
        controlInternal.value = false
        locationInternal.value = false
        historyInternal.value = false
        drivingScoreInternal.value = false
        settingsInternal.value = false
        notificationsInternal.value = false
        updateSelectedItemsData()
    }
}
