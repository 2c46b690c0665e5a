/*
 * Loads the user's devices, turns them into list items, optionally narrows them with a name
 * search, and publishes the result and screen flags through LiveData for the device list screen.
 * updateDevices is the central path: each emission from getDevices goes through mapToItems, then
 * search, then onto uiScheduler before it updates devices, searchEnabled and reorderAllowed.
 * search reads the current filter text and searchEnabled value, so each search edit feeds back
 * into the next load. Item clicks lead through a user agreement event, a local selection, a server
 * select call and then navigation. Each subscription is handed to add under its own ID constant.
 */
package ru.bravania.app.feature.devices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Locale
import ru.bravania.app.AppConfig
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.devices.model.ItemDevices
import ru.bravania.app.feature.devices.model.ItemDevicesFailed
import ru.bravania.app.feature.devices.model.ItemDevicesLoaded
import ru.bravania.app.feature.devices.model.ItemDevicesNotLoaded
import ru.bravania.app.feature.devices.navigator.DevicesFeatureNavigator
import ru.bravania.app.logincounter.AppLaunchCounter
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.RequestResult
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.user.domain.UserInteractor
import java.text.DateFormat
import ru.bravania.sdk.device.domain.model.BleConnectionEstablished
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.Devices
import ru.bravania.sdk.device.domain.model.Shared
import ru.bravania.sdk.device.domain.model.Status
import ru.bravania.sdk.device.domain.model.StatusOffline
import ru.bravania.sdk.device.domain.model.StatusOnline
import ru.bravania.sdk.device.domain.model.Timestamp
import ru.bravania.sdk.device.domain.model.TimestampEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl

/**
 * Receives every collaborator and the UI scheduler through the constructor, so in tests
 * uiScheduler can be a synchronous scheduler.
 */
class DevicesViewModel(
    private val userInteractor: UserInteractor,
    private val navigator: DevicesFeatureNavigator,
    private val demoManager: DemoManager,
    private val appLaunchCounter: AppLaunchCounter,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val appConfig: AppConfig,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Pattern day.month.year hour:minute in the default locale, shared by mapToItems and the
     * search mapping so every list shows one date format.
     */
    private val fullFormatDate = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

    /**
     * Starts as NotLoaded. The first non-empty emission turns it into Loaded. An error turns it
     * into Failed only while it is still NotLoaded.
     */
    private val devicesList = MutableLiveData<ItemDevices>().apply { value = ItemDevicesNotLoaded }
    private val searchVisibleInternal = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Read by search on every emission, so the filter in force is the text at the time the data
     * arrives, not at the time updateDevices was called.
     */
    private val searchFilterInternal = MutableLiveData<String>().apply { value = "" }
    private val reorderAllowedInternal = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Starts false, so the first load always takes the unfiltered branch of search whatever the
     * filter text is.
     */
    private val searchEnabledInternal = MutableLiveData<Boolean>().apply { value = false }
    private val buttonShopLinkAvailableInternal = MutableLiveData<Boolean>().apply { value = false }

    val inProgress = MutableLiveData<Boolean>().apply { value = false }
    val deviceSelected = MutableLiveData<Boolean>().apply { value = false }
    val devices: LiveData<ItemDevices> = devicesList
    val searchVisible: LiveData<Boolean> = searchVisibleInternal
    val reorderAllowed: LiveData<Boolean> = reorderAllowedInternal
    val searchEnabled: LiveData<Boolean> = searchEnabledInternal
    val buttonShopLinkAvailable: LiveData<Boolean> = buttonShopLinkAvailableInternal
    val userAgreement = SingleLiveEvent<UserAgreementNotAccepted>()
    val requestResult = SingleLiveEvent<RequestResult>()
    val error = SingleLiveEvent<ErrorResult>()
    val onButtonShopLinkClick = SingleLiveEvent<Unit>()

    /**
     * Set, run at most once, then cleared inside init.
     */
    private var appLaunchOneTimeAction: (() -> Unit)? = null

    init {
        appLaunchOneTimeAction = {
            appLaunchCounter.appLaunch()
        }
        // Count the launch only once and never in demo mode
        if (!appLaunchCounter.appLaunchDetected && !demoManager.isDemoEnabled()) {
            appLaunchOneTimeAction?.invoke()
        }
        appLaunchOneTimeAction = null

        // The shop link flag is fetched only in demo mode, so outside demo buttonShopLinkAvailable
        // stays false.
        if (demoManager.isDemoEnabled()) {
            getButtonShopLink()
        }
    }

    private fun getButtonShopLink() {
        // The button shows only when the feature config reports it available and the app config
        // has shopLinkVisible. On error the flag is only logged and keeps its last value.
        featureConfigInteractor.getButtonShopLink()
            .observeOn(uiScheduler)
            .doOnNext { SLog.v(TAG, "[getButtonShopLink] succeed: %s", it) }
            .subscribe(
                { buttonShopLinkAvailableInternal.value = it.available && appConfig.uiConfig.shopLinkVisible },
                { SLog.e(TAG, "[getButtonShopLink] failed: %s", it) }
            )
            .let { add(ID_GET_BUTTON_SHOP_LINK, it) }
    }

    fun onButtonShopLinkClick() {
        SLog.v(TAG, "[onButtonShopLinkClick] no args")
        onButtonShopLinkClick.call()
    }

    fun onProfileClick() {
        navigator.navigateToAppSettings()
    }

    /**
     * In demo mode the wizard is blocked and a DemoException error event is raised instead.
     */
    fun onWizardClick() {
        if (demoManager.isDemoEnabled()) {
            error.value = ErrorResult.DemoException
        } else {
            navigator.navigateToWizard()
        }
    }

    fun onRefreshClick() {
        updateDevices()
    }

    fun onItemClick(item: ItemDeviceList) {
        // A non-empty agreement URL sends an event carrying the item and does not select it.
        // Selection happens only for items without a URL.
        if (item.uaUrl.isNotEmpty()) {
            SLog.v(TAG, "[onItemClick] url is not empty: %s", item.uaUrl)
            userAgreement.value = UserAgreementNotAccepted(item)
        } else {
            SLog.v(TAG, "[onItemClick] url is empty: %s", item.uaUrl)
            onItemSelected(item)
        }
    }

    fun toggleSearchView() {
        // Flips the current value. Because the field starts as false, it alternates false, true,
        // false and so on.
        searchVisibleInternal.value = searchVisibleInternal.value?.not()
    }

    fun onSearchEdit(newValue: CharSequence, start: Int, before: Int, count: Int) {
        // Every text change stores the filter and reloads without the progress indicator, so
        // typing does not flash a spinner.
        searchFilterInternal.value = newValue.toString()
        updateDevices(showProgress = false)
    }

    private fun onItemSelected(item: ItemDeviceList) {
        SLog.v(TAG, "[onItemSelected] item: %s", item)
        // Marks that a selection was made. setDistinctValue is used so observers are not notified
        // again when the value is already true.
        deviceSelected.setDistinctValue(true)
        // An item that is already selected needs no server call and goes straight to the device
        // screen.
        if (item.selected) {
            navigator.navigateToDevice()
        } else {
            // Marks the item selected in the published list before the server call. select returns
            // null only when the LiveData holds no value.
            val items = devicesList.select(item)
            if (items != null) {
                select(item)
            }
        }
    }

    /**
     * Publishes the new order and sends the ids in that order. For example, items with ids 5 and
     * then 3 send [5, 3].
     */
    fun onItemsOrderChanged(items: List<ItemDeviceList>) {
        SLog.v(TAG, "[onItemsOrderChanged] items: %s", items)
        (devicesList.reorder(items) as? ItemDevicesLoaded)?.devices.orEmpty()
            .map { it.id }
            .also(::reorder)
    }

    fun updateDevices(showProgress: Boolean = true) {
        // postValue resets the selection flag asynchronously, so it is safe to call from any
        // thread.
        deviceSelected.postValue(false)

        // getDevices can emit several times. concatMapSingle runs search for each emission in
        // turn, so results keep their order.
        userInteractor.getDevices()
            .doOnSubscribe { SLog.d(TAG, "[updateDevices] showProgress: %s", showProgress) }
            .map { devices -> devices.mapToItems(fullFormatDate) }
            .concatMapSingle { search(it) }
            .observeOn(uiScheduler)
            .doOnSubscribe {
                if (showProgress) {
                    inProgress.value = true
                }
            }
            .doFinally {
                if (showProgress) {
                    inProgress.value = false
                }
            }
            .subscribe(
                {
                    SLog.d(TAG, "[updateDevices] emitted: %s", it.deviceList)
                    // An empty result keeps NotLoaded until something has loaded. After a list has
                    // loaded, an empty result is published as Loaded with no items.
                    devicesList.value = if (it.deviceList.isEmpty() && devicesList.value !is ItemDevicesLoaded) {
                        ItemDevicesNotLoaded
                    } else {
                        ItemDevicesLoaded(it.deviceList)
                    }
                    // Turning search off also hides the search view, so a hidden view is never
                    // left open with search disabled.
                    it.searchAllowed.setSearchEnabled()
                    reorderAllowedInternal.value = it.reorderAllowed
                },
                {
                    SLog.e(TAG, "[updateDevices] failed: %s", it)
                    requestResult.value = RequestResult.Error
                    // A list that has already loaded stays on screen after a failed refresh, and
                    // only the error event is raised.
                    if (devicesList.value is ItemDevicesNotLoaded) {
                        devicesList.value = ItemDevicesFailed
                    }
                },
                { SLog.d(TAG, "[updateDevices] completed") }
            )
            .let { add(ID_GET_DEVICES, it) }
    }

    /**
     * Receiver is the searchAllowed flag of one GetDevicesItem.
     */
    private fun Boolean.setSearchEnabled() {
        val searchEnabled = this
        searchEnabledInternal.value = searchEnabled
        if (!searchEnabled) searchVisibleInternal.value = false
    }

    /**
     * On failure the error is logged and reported, the list is reloaded, and there is no navigation.
     */
    private fun select(item: ItemDeviceList) {
        // Shows progress for the whole call and navigates to the device screen on success.
        userInteractor.select(item.id)
            .observeOn(uiScheduler)
            .doOnSubscribe { SLog.d(TAG, "[select] item: %s", item) }
            .doOnSubscribe { inProgress.value = true }
            .doFinally { inProgress.value = false }
            .doOnSuccess { SLog.d(TAG, "[select] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[select] failed: %s", it) }
            .subscribe({ navigator.navigateToDevice() }, {
                requestResult.value = RequestResult.Error
                updateDevices(showProgress = false)
            })
            .let { add(ID_SELECT, it) }
    }

    /**
     * Errors are only logged, with no event to the user. The list already shows the new order from
     * onItemsOrderChanged.
     */
    private fun reorder(order: List<Long>) {
        userInteractor.updateOrder(order)
            .observeOn(uiScheduler)
            .doOnSubscribe { SLog.d(TAG, "[reorder] order: %s", order) }
            .doOnComplete { SLog.d(TAG, "[reorder] completed") }
            .doOnError { SLog.e(TAG, "[reorder] failed: %s", it) }
            .subscribe({}, {})
            .let { add(ID_REORDER, it) }
    }

    /**
     * Without a filter, the item is built from the mapped list. With a filter, the server is asked
     * to search by name and the mapped list is dropped.
     */
    private fun search(initial: List<ItemDeviceList>): Single<GetDevicesItem> {
        val searchText = this.searchFilterInternal.value
        // Search is offered only with at least DEVICES_FOR_ENABLING_SEARCH devices and outside
        // demo mode. For example, 9 devices give searchAllowed false, which hides search and
        // resets the filter path for later loads. Search results map every item as unselected and
        // not reorderable, and they skip the zero-timestamp normalisation.
        return if (searchText.isNullOrBlank() || searchEnabledInternal.value == false) {
            Single.just(
                GetDevicesItem(
                    searchAllowed = initial.size >= DEVICES_FOR_ENABLING_SEARCH && !demoManager.isDemoEnabled(),
                    reorderAllowed = true,
                    deviceList = initial
                )
            )
        } else {
            // Search results cannot be reordered
            userInteractor.findDevicesByName(searchText)
                .map { devices ->
                    GetDevicesItem(
                        searchAllowed = true,
                        reorderAllowed = false,
                        deviceList = devices.map { it.mapToItem(it.status, false, it.timestamp, fullFormatDate, false) }
                    )
                }
        }
    }

    private companion object {
        const val TAG: String = "DevicesViewModel"
    }
}

/**
 * For a loaded list, returns a copy in which only the matching id is selected. For example, ids 1,
 * 2 and 3 with item 2 give false, true, false. Any other state is returned and republished
 * unchanged.
 */
internal fun MutableLiveData<ItemDevices>.select(item: ItemDeviceList): ItemDevices? {
    val devices = (value as? ItemDevicesLoaded)
        ?.let { loaded ->
            loaded.copy(
                devices = loaded.devices.map { itemDeviceList ->
                    if (itemDeviceList.id == item.id) {
                        itemDeviceList.copy(selected = true)
                    } else {
                        itemDeviceList.copy(selected = false)
                    }
                }
            )
        }
        ?: value
    // Only publish when there is something to publish
    devices?.let { value = it }
    return devices
}

internal fun MutableLiveData<ItemDevices>.reorder(items: List<ItemDeviceList>): ItemDevices {
    // Always publishes Loaded, even for an empty list, and copies each item before storing it.
    return ItemDevicesLoaded(devices = items.map { it.copy() }).also { value = it }
}

/**
 * For example, a device whose date is epoch 0 ends up with an empty formattedDate instead of
 * 01.01.1970.
 */
internal fun Devices.mapToItems(formatter: DateFormat): List<ItemDeviceList> {
    // Keeps the order of all. Selection is membership of the id in selected, and reordering is
    // always enabled here.
    return all
        .map { device ->
            // A zero epoch timestamp means the date is unknown
            if ((device.timestamp as? TimestampImpl)?.date?.time == 0L) {
                device.copy(timestamp = TimestampEmpty)
            } else {
                device
            }
        }
        .map { device ->
            device.mapToItem(
                status = device.status,
                selected = selected.contains(device.id),
                timestamp = device.timestamp,
                formatter = formatter,
                reorderAllowed = true
            )
        }
}

internal fun Device.mapToItem(
    status: Status,
    selected: Boolean,
    timestamp: Timestamp,
    formatter: DateFormat,
    reorderAllowed: Boolean
): ItemDeviceList {
    // An established BLE connection gives BLE whether the device is online or offline. Any status
    // type other than online or offline gives OFFLINE.
    val itemStatus = when (status) {
        is StatusOnline -> when (status.bleConnection) {
            is BleConnectionEstablished -> ItemDeviceList.Status.BLE
            else -> ItemDeviceList.Status.ONLINE
        }
        is StatusOffline -> when (status.bleConnection) {
            is BleConnectionEstablished -> ItemDeviceList.Status.BLE
            else -> ItemDeviceList.Status.OFFLINE
        }
        else -> ItemDeviceList.Status.OFFLINE
    }
    // This when has no else, which the compiler accepts only if TimestampEmpty and TimestampImpl
    // cover every Timestamp.
    val formattedDate = when (timestamp) {
        is TimestampEmpty -> EMPTY
        is TimestampImpl -> formatter.format(timestamp.date)
    }
    return ItemDeviceList(
        id = id,
        name = name,
        uaUrl = uaUrl,
        type = typename,
        status = itemStatus,
        shared = shared == Shared.TRUE,
        selected = selected,
        formattedDate = formattedDate,
        reorderEnabled = reorderAllowed
    )
}

private const val TAG = "DevicesViewModel"

/**
 * Minimum device count at which search becomes available.
 */
private const val DEVICES_FOR_ENABLING_SEARCH = 10
private const val EMPTY = ""
/**
 * Keys under which each subscription kind is passed to add.
 */
private const val ID_GET_DEVICES = 1
private const val ID_SELECT = 2
private const val ID_REORDER = 3
private const val ID_GET_BUTTON_SHOP_LINK = 4
