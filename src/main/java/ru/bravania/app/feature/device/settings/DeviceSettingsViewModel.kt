/*
 * Builds the device settings screen as a fixed, ordered map of row types whose values are swapped
 * to show, hide or decorate rows, and turns row clicks into navigation or one-shot events. Several
 * Rx streams started in init write into that map after observeOn(uiScheduler). The selected device
 * rebuilds nearly every row in applyDevice, which then starts the OBD request for the diagnostics
 * row and puts back the unread reminder mark. The parking-pay config re-runs applyDevice when its
 * flag changes, and the informing managers fill the hint row. Click handlers read the device id,
 * the last status and the restricted flag that these streams keep, and some first ask the profile
 * for the installer role.
 */
package ru.bravania.app.feature.device.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.app.AppConfig
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.device.model.distinctDeviceBy
import ru.bravania.app.feature.device.model.distinctDeviceStatus
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.informing.InformingComposedData
import ru.bravania.app.informing.NoInformingData
import ru.bravania.app.informing.availabilitymanager.InformingAvailability
import ru.bravania.app.informing.availabilitymanager.InformingAvailabilityManager
import ru.bravania.app.informing.availabilitymanager.InformingAvailable
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.ReedListEmpty
import ru.bravania.sdk.device.domain.model.Shared
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.Status
import ru.bravania.sdk.device.domain.model.StatusEmpty
import ru.bravania.sdk.device.domain.model.StatusOnline
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.obd.domain.ObdInteractor
import ru.bravania.sdk.obd.domain.model.ErrorsCountDefined
import ru.bravania.sdk.obd.domain.model.ErrorsCountPending
import ru.bravania.sdk.obd.domain.model.ObdInfoDefined
import ru.bravania.sdk.profile.domain.ProfileInteractor
import ru.bravania.sdk.profile.domain.model.ProfileStateLoaded
import ru.bravania.sdk.profile.domain.model.Role
import ru.bravania.sdk.reminders.domain.RemindersInteractor

/**
 * Each manager in managers adds one availability stream to the hint pipeline in observeInforming,
 * and its priority sets the order of the hints.
 */
class DeviceSettingsViewModel(
        private val managers: Set<InformingAvailabilityManager>,
        private val deviceFeatureNavigator: DeviceFeatureNavigator,
        private val deviceInteractor: DeviceInteractor,
        private val obdInteractor: ObdInteractor,
        private val featureConfigInteractor: FeatureConfigInteractor,
        private val profileInteractor: ProfileInteractor,
        private val remindersInteractor: RemindersInteractor,
        private val hintStorage: DeviceSettingsHintStorage,
        private val demoManager: DemoManager,
        private val appConfig: AppConfig,
        private val uiScheduler: Scheduler
) : BaseViewModel() {
    /**
     * Holds one entry per row type, created up front by createOrderedDeviceSettingsMap; no code
     * here adds or removes keys. Each update assigns a new map built with mapValues, which keeps
     * key order, so the screen order stays as created and observers get a fresh value. If the
     * value were ever null, every ?.mapValues update would leave it null.
     */
    private val itemsInternal = MutableLiveData<Map<ItemSettingType, ItemDeviceSetting>?>()
        .apply { value = createOrderedDeviceSettingsMap() }
    /**
     * Starts false, so the parking-pay row stays hidden until the feature config reports it
     * available.
     */
    private val parkingPayConfigAvailableInternal = MutableLiveData<Boolean>().apply {
        value = false
    }
    /**
     * True only for a shared device whose supported features mark controls as restricted; the
     * autostart, sensors and BLE clicks branch on it.
     */
    private val settingsRestrictedInternal = MutableLiveData<Boolean>().apply {
        value = false
    }
    /**
     * -1 means no device has been applied yet; most click handlers drop the click while it holds
     * -1.
     */
    private val deviceIdInternal = MutableLiveData<Long>().apply { value = -1 }
    /**
     * Starts false, so the reminders row shows no unread mark before the first answer for the
     * selected device.
     */
    private val hasUnreadRemindersInternal = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Only values that are ItemDeviceSettingImpl pass into the list, in map order, so a row whose
     * value has another type is left off the screen.
     */
    val items: LiveData<List<ItemDeviceSettingImpl>> = itemsInternal.map { items ->
        items!!.values.filterIsInstance<ItemDeviceSettingImpl>()
    }
    /**
     * Fired when a restricted setting is opened without the installer role or when the profile
     * lookup fails; for BLE on a restricted device it fires at once.
     */
    val onXmlSettingsRestricted = SingleLiveEvent<Unit>()
    /**
     * Fired by the autostart and sensors rows when the last seen status is not StatusOnline.
     */
    val onStatusOffline = SingleLiveEvent<Unit>()
    /**
     * Carries ErrorResult.DemoException for parking pay, XML settings and sharing while demo mode
     * is on.
     */
    val error = SingleLiveEvent<ErrorResult>()
    val onInformingShowNeeded = SingleLiveEvent<InformingComposedData>()

    /**
     * Starts as StatusEmpty, so autostart and sensors count as offline until listenDeviceStatus
     * delivers a selected device.
     */
    private var curStatus: Status = StatusEmpty
    /**
     * Last device passed to applyDevice, kept so that a later parking-pay flag change can rebuild
     * the rows for it.
     */
    private var appliedDevice: Device? = null

    /**
     * getParkingPayConfig starts before listenDevice so the flag is usually set before the first
     * applyDevice; a flag that arrives later applies the device again.
     */
    init {
        getParkingPayConfig()
        listenDeviceStatus()
        listenDevice()
        observeInforming()
        observeUnreadReminders()
    }

    /**
     * Merges every manager's availability stream, keeps the available ones in descending priority,
     * turns them into hint data, drops hints hidden for the selected device, and writes the result
     * into the HINT row. combineLatest waits until each manager has emitted once before anything
     * reaches the row, and with an empty managers set it emits nothing at all.
     */
    private fun observeInforming() {
        add(
            DISPOSABLE_INFORMING,
            managers
                .map { manager ->
                    manager.availability.map { availability -> manager to availability }
                }
                .let { Flowable.combineLatest(it) { items -> items.filterIsInstance<Pair<InformingAvailabilityManager, InformingAvailability>>() } }
                .map { list -> list.sortedByDescending { it.first.priority } }
                .map { list -> list.filter { it.second is InformingAvailable } }
                .switchMapSingle { list ->
                    if (list.isEmpty()) {
                        // With no available manager the list is empty, which later turns the HINT
                        // row into ItemDeviceSettingEmpty.
                        Single.just(emptyList<InformingComposedData>())
                    } else {
                        // Pairs that are not InformingAvailable were filtered out above, so the
                        // safe cast succeeds here and NoInformingData is only a fallback.
                        Single.just(
                                list.map { (manager, availability) ->
                                    InformingComposedData(
                                            type = manager.type,
                                            additionalData = (availability as? InformingAvailable)?.data ?: NoInformingData
                                    )
                                }
                        )
                    }
                }
                .switchMapSingle { list ->
                    deviceInteractor.state
                            .filter { it is StateSelected }
                            .map { it as StateSelected }
                            .take(1)
                            .singleOrError()
                            .map { state ->
                                list.mapToView().filter { hint -> !hintStorage.isHintHidden(state.device.id, hint.type) }
                            }
                }
                .distinctUntilChanged()
                .observeOn(uiScheduler)
                .subscribe(
                    { items ->
                        SLog.v(TAG, "[observeInforming] hints: %s", items)
                        // The device id comes from the first StateSelected taken after each new
                        // hint list, so a device switch alone does not re-filter the hints; the
                        // next availability emission does. distinctUntilChanged keeps an equal
                        // list from rewriting the row. Only the HINT entry changes: a non-empty
                        // list becomes ItemDeviceSettingHints, and an empty one becomes
                        // ItemDeviceSettingEmpty.
                        itemsInternal.value = itemsInternal.value?.mapValues { (type, setting) ->
                            when (type) {
                                ItemSettingType.HINT -> {
                                    if (items.isNotEmpty()) {
                                        ItemDeviceSettingHints(type, items)
                                    } else {
                                        ItemDeviceSettingEmpty
                                    }
                                }
                                else -> setting
                            }
                        }
                    },
                    {
                        // An error, including singleOrError failing when the state stream ends
                        // without a StateSelected, ends the subscription, so the HINT row keeps
                        // its last value from then on.
                        SLog.e(TAG, "[observeInforming] failed: %s", it)
                    }
                )
        )
    }

    /**
     * Each emission of the parking-pay config matters only when its available flag differs from
     * the stored one. For example, the stored value is false and the first emission has
     * available=true: the flag becomes true and, if a device was already applied, applyDevice runs
     * again and the PARKING_PAY row can appear. A repeated true does nothing.
     */
    private fun getParkingPayConfig() {
        add(
            DISPOSABLE_PARKING_PAY_CONFIG,
            featureConfigInteractor.getParkingPay()
                .observeOn(uiScheduler)
                .doOnNext { SLog.v(TAG, "[getParkingPayConfig] succeed: %s", it) }
                .subscribe(
                    {
                        // A changed flag rebuilds the rows of the device already applied.
                        if (parkingPayConfigAvailableInternal.value != it.available) {
                            parkingPayConfigAvailableInternal.value = it.available
                            // Skipped when no device has arrived yet; the first applyDevice will
                            // then read the new flag.
                            appliedDevice?.let(::applyDevice)
                        }
                    },
                    { SLog.e(TAG, "[getParkingPayConfig] failed: %s", it) }
                )
        )
    }

    /**
     * Follows the selected device's id and, through switchMap, listens only to that device's
     * unread-reminder stream, dropping the previous device's stream when the id changes.
     */
    private fun observeUnreadReminders() {
        add(
            DISPOSABLE_UNREAD_REMINDERS,
            deviceInteractor.state
                .filter { it is StateSelected }
                .map { it as StateSelected }
                .map { it.device.id }
                .distinctUntilChanged()
                .switchMap { remindersInteractor.hasUnreadReminders(it) }
                .observeOn(uiScheduler)
                .subscribe(
                    {
                        hasUnreadRemindersInternal.setDistinctValue(it)
                        // Called after every emission, whatever setDistinctValue did, so the
                        // REMINDERS row is re-marked from the stored flag.
                        updateReminders()
                    },
                    { SLog.e(TAG, "[observeUnreadReminders] failed: %s", it) }
                )
        )
    }

    /**
     * Keeps curStatus in step with the selected device's status for the autostart and sensors
     * checks; the assignment happens in doOnNext after observeOn(uiScheduler), and the subscriber
     * only logs.
     */
    private fun listenDeviceStatus() {
        add(
            DISPOSABLE_DEVICE_STATUS,
            deviceInteractor.state
                .filter { it is StateSelected }
                .map { it as StateSelected }
                .distinctDeviceStatus()
                .observeOn(uiScheduler)
                .doOnNext { curStatus = it.device.status }
                .subscribe(
                    { SLog.d(TAG, "[listenDeviceStatus] status: %s", curStatus) },
                    { SLog.e(TAG, "[listenDeviceStatus] failed") }
                )
        )
    }

    /**
     * Rebuilds the rows through applyDevice for each device that distinctDeviceBy lets through;
     * the lambda passed treats two devices as the same when both id and name match.
     */
    private fun listenDevice() {
        add(
            DISPOSABLE_DEVICE,
            deviceInteractor.state
                .distinctDeviceBy { x, y -> x.id == y.id && x.name == y.name }
                .observeOn(uiScheduler)
                .subscribe { applyDevice(it) }
        )
    }

    /**
     * Requests the OBD data for the device and rewrites only the DIAGNOSTICS row, replacing what
     * applyDevice put there; every call reuses the DISPOSABLE_OBD key.
     */
    private fun getObd(deviceId: Long) {
        add(
            DISPOSABLE_OBD,
            obdInteractor.getObd(deviceId)
                .doOnSubscribe { SLog.v(TAG, "[getObd] deviceId: %s", deviceId) }
                .observeOn(uiScheduler)
                .doOnSuccess { SLog.v(TAG, "[getObd] succeed: %s", it) }
                .subscribe(
                    { obd ->
                        val info = obd.info as? ObdInfoDefined
                        // Defined and pending counts both give their value, and a missing
                        // ObdInfoDefined or any other count type gives 0. For example,
                        // ErrorsCountPending with value 2 gives 2, which is shown as the
                        // additional info "2".
                        val errorsCount = when (val count = info?.errorsCount) {
                            is ErrorsCountDefined -> count.value
                            is ErrorsCountPending -> count.value
                            else -> 0
                        }

                        itemsInternal.value = itemsInternal.value?.mapValues { (type, setting) ->
                            when (type) {
                                ItemSettingType.DIAGNOSTICS -> {
                                    // info is null when obd.info is not ObdInfoDefined, which
                                    // hides the row even if applyDevice showed it. A count of 0
                                    // shows a plain row, and any other count shows the number.
                                    if (info == null) {
                                        ItemDeviceSettingEmpty
                                    } else if (errorsCount == 0) {
                                        ItemDeviceSettingDefault(type)
                                    } else {
                                        ItemDeviceSettingWithAdditionalInfo(
                                            type,
                                            additionalInfo = errorsCount.toString()
                                        )
                                    }
                                }
                                else -> setting
                            }
                        }
                    },
                    { SLog.e(TAG, "[getObd] failed: %s", it) }
                )
        )
    }

    /**
     * Dispatches a row click by its type; HINT rows do nothing here because hints have their own
     * action and cancel callbacks below.
     */
    fun onItemClick(item: ItemDeviceSettingImpl) {
        when (item.type) {
            ItemSettingType.HINT -> {}
            ItemSettingType.DIAGNOSTICS -> onDiagnosticClick()
            ItemSettingType.DEVICE -> onGeneralInfoClick()
            ItemSettingType.REMINDERS -> onRemindersClick()
            ItemSettingType.PARKING_PAY -> onParkingPayClick()
            ItemSettingType.AUTO_START -> onAutostartClick()
            ItemSettingType.SENSORS -> onSensorsClick()
            ItemSettingType.NOTIFICATIONS -> onNotificationsClick()
            ItemSettingType.BLE -> onBleSettingsClick()
            ItemSettingType.XML_SETTINGS -> onXmlSettingsClick()
            ItemSettingType.VISION_SETTINGS -> onVisionSettingsClick()
            ItemSettingType.SHARING -> onAccessControlClick()
            ItemSettingType.REED -> onReedClick()
            ItemSettingType.PERSONALIZATION -> onPersonalizationClick()
            ItemSettingType.SMART_COMFORT -> onSmartComfortClick()
            ItemSettingType.GEOFENCES -> onGeofencesClick()
        }
    }

    /**
     * In demo mode the click only posts DemoException; this handler needs no device id.
     */
    private fun onParkingPayClick() {
        if (demoManager.isDemoEnabled()) {
            error.value = ErrorResult.DemoException
            return
        }
        deviceFeatureNavigator.navigateToParkingPay()
    }

    private fun onRemindersClick() {
        // Ignored until a device has been applied and the id is no longer -1.
        deviceIdInternal.value
                ?.takeIf { it != -1L }
                ?.let { deviceFeatureNavigator.navigateToReminders(it) }
    }

    private fun onAutostartClick() {
        // The status check comes before the id and restriction checks, so a device that is not
        // online always gets onStatusOffline, even when restricted. When online, a shared device
        // with restricted controls navigates only after checkUserIsInstaller finds INSTALLER, and
        // otherwise gets onXmlSettingsRestricted.
        if (curStatus !is StatusOnline) {
            onStatusOffline.call()
            return
        }

        deviceIdInternal.value
                ?.takeIf { it != -1L }
                ?.let { deviceId ->
                    when (settingsRestrictedInternal.value == true) {
                        true -> checkUserIsInstaller { deviceFeatureNavigator.navigateToAutostartSettings(deviceId) }
                        false -> deviceFeatureNavigator.navigateToAutostartSettings(deviceId)
                    }
                }
    }

    private fun onSensorsClick() {
        // Same order of checks as onAutostartClick: status first, then device id, then the role
        // check when restricted.
        if (curStatus !is StatusOnline) {
            onStatusOffline.call()
            return
        }

        deviceIdInternal.value
                ?.takeIf { it != -1L }
                ?.let { deviceId ->
                    when (settingsRestrictedInternal.value == true) {
                        true -> checkUserIsInstaller { deviceFeatureNavigator.navigateToSensorsSettings(deviceId) }
                        false -> deviceFeatureNavigator.navigateToSensorsSettings(deviceId)
                    }
                }
    }

    private fun onNotificationsClick() {
        deviceIdInternal.value
                ?.takeIf { it != -1L }
                ?.let { deviceFeatureNavigator.navigateToNotifications(it) }
    }

    private fun onGeneralInfoClick() {
        deviceIdInternal.value
                ?.takeIf { it != -1L }
                ?.let { deviceFeatureNavigator.navigateToGeneralInfo(it) }
    }

    private fun onBleSettingsClick() {
        // Unlike autostart and sensors, a restricted device gets onXmlSettingsRestricted at once,
        // with no role check; a null flag counts as not restricted.
        deviceIdInternal.value?.takeIf { it != -1L }?.let { deviceId ->
            when (settingsRestrictedInternal.value) {
                true -> onXmlSettingsRestricted.call()
                else -> deviceFeatureNavigator.navigateToBleSettings(deviceId)
            }
        }
    }

    private fun onXmlSettingsClick() {
        if (demoManager.isDemoEnabled()) {
            error.value = ErrorResult.DemoException
            return
        }

        deviceIdInternal.value
                ?.takeIf { it != -1L }
                ?.let { deviceFeatureNavigator.navigateToXmlSettings(it) }
    }

    private fun onVisionSettingsClick() {
        // Opens vision settings without checking the device id or demo mode.
        deviceFeatureNavigator.navigateToVisionSettings()
    }

    private fun onDiagnosticClick() {
        deviceIdInternal.value
                ?.takeIf { it != -1L }
                ?.let { deviceFeatureNavigator.navigateToObdInfo(it) }
    }

    private fun onAccessControlClick() {
        if (demoManager.isDemoEnabled()) {
            error.value = ErrorResult.DemoException
            return
        }

        deviceIdInternal.value
                ?.takeIf { it != -1L }
                ?.let { deviceFeatureNavigator.navigateToSharing(it) }
    }

    private fun onReedClick() {
        // The id only gates the click, since navigateToReed takes no id.
        deviceIdInternal.value
                ?.takeIf { it != -1L }
                ?.let { deviceFeatureNavigator.navigateToReed() }
    }

    private fun onPersonalizationClick() {
        // As with reed, the id check only gates navigation and the id is not passed on.
        deviceIdInternal.value
            ?.takeIf { it != -1L }
            ?.let { deviceFeatureNavigator.navigateToPersonalization() }
    }

    private fun onSmartComfortClick() {
        // Smart comfort opens without any device id, status or demo check.
        deviceFeatureNavigator.navigateToSmartComfort()
    }

    private fun onGeofencesClick() {
        deviceIdInternal.value
            ?.takeIf { it != -1L }
            ?.let { deviceFeatureNavigator.navigateToGeofences(it) }
    }

    /**
     * Only hints whose data is ItemDeviceSettingHintInformingData emit onInformingShowNeeded;
     * other hints are only logged.
     */
    fun onHintActionClick(item: ItemDeviceSettingHint) {
        SLog.v(TAG, "[onHintActionClick] item: %s", item)
        (item.data as? ItemDeviceSettingHintInformingData)?.let { data ->
            onInformingShowNeeded.value = data.data
        }
    }

    fun onHintCancelClick(item: ItemDeviceSettingHint) {
        // Only M_PHONE_ACCESS can be dismissed. The hidden flag is stored per device, so
        // observeInforming filters the hint out on later emissions, and the hint is also removed
        // from the current HINT row at once. Other hint types are ignored.
        deviceIdInternal.value?.let { deviceId ->
            SLog.v(TAG, "[onHintCancelClick] item: %s", item)

            when (item.type) {
                ItemDeviceSettingHintType.M_PHONE_ACCESS -> {
                    hintStorage.setHintHidden(deviceId, item.type, true)
                    itemsInternal.value = itemsInternal.value?.mapValues { (type, setting) ->
                        when (type) {
                            ItemSettingType.HINT -> {
                                when (setting) {
                                    is ItemDeviceSettingHints -> {
                                        setting
                                            .copy(hints = setting.hints.filter { it.type != ItemDeviceSettingHintType.M_PHONE_ACCESS })
                                            .let {
                                                // Removing the last hint turns the row into
                                                // ItemDeviceSettingEmpty, just as observeInforming
                                                // does for an empty list.
                                                if (it.hints.isEmpty()) {
                                                    ItemDeviceSettingEmpty
                                                } else {
                                                    it
                                                }
                                            }
                                    }
                                    else -> setting
                                }
                            }
                            else -> setting
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Takes the first loaded profile and calls onSuccess only when its roles include
     * Role.INSTALLER; a missing role or a failed lookup posts onXmlSettingsRestricted. If the
     * profile stream ends before any ProfileStateLoaded, neither happens. Every check reuses
     * DISPOSABLE_CHECK_INSTALLER.
     */
    private fun checkUserIsInstaller(onSuccess: () -> Unit) {
        add(
            DISPOSABLE_CHECK_INSTALLER,
            profileInteractor.getProfile()
                .filter { it is ProfileStateLoaded }
                .map { it as ProfileStateLoaded }
                .map { state -> state.profile }
                .take(1)
                .map { profile -> profile.roles }
                .observeOn(uiScheduler)
                .subscribe(
                    { roles ->
                        SLog.v(TAG, "[checkUserIsInstaller] roles: %s", roles)
                        when {
                            roles.contains(Role.INSTALLER) -> onSuccess.invoke()
                            else -> onXmlSettingsRestricted.call()
                        }
                    },
                    {
                        SLog.e(TAG, "[checkUserIsInstaller] failed: %s", it)
                        onXmlSettingsRestricted.call()
                    }
                )
        )
    }

    /**
     * Records the device, its id and its restriction flag, then recomputes every row except HINT
     * from the device's supported features, the app config and the parking-pay flag. The when must
     * cover every ItemSettingType because its value becomes the row, so a new type does not
     * compile until it gets a branch here.
     */
    private fun applyDevice(newDevice: Device) {
        SLog.d(TAG, "[applyDevice] distinct: %s", newDevice)
        appliedDevice = newDevice
        val isShared = newDevice.shared == Shared.TRUE
        deviceIdInternal.value = newDevice.id
        val supportedFeatures = newDevice.supportedFeatures
        // For example, a device with Shared.TRUE and controlsRestricted true gives true, while the
        // same device unshared gives false.
        settingsRestrictedInternal.value = supportedFeatures.controlsRestricted and isShared

        itemsInternal.value = itemsInternal.value?.mapValues { (type, setting) ->
            when (type) {
                ItemSettingType.HINT -> setting
                ItemSettingType.DIAGNOSTICS -> {
                    // This is only the first value; getObd at the end replaces the DIAGNOSTICS row
                    // once the OBD result arrives.
                    if (supportedFeatures.canInfo) {
                        ItemDeviceSettingDefault(type)
                    } else {
                        ItemDeviceSettingEmpty
                    }
                }
                ItemSettingType.DEVICE -> {
                    // Hidden when isStandaloneVision() is true, as are the sharing and
                    // personalization rows below.
                    val isVisible = newDevice.isStandaloneVision().not()

                    if (isVisible) {
                        ItemDeviceSettingDefault(type)
                    } else {
                        ItemDeviceSettingEmpty
                    }
                }
                ItemSettingType.REMINDERS -> {
                    // Needs both device support and the app-wide switch; the unread mark is added
                    // afterwards by updateReminders.
                    val isVisible = supportedFeatures.reminders && appConfig.featuresConfig.remindersEnabled

                    if (isVisible) {
                        ItemDeviceSettingDefault(type)
                    } else {
                        ItemDeviceSettingEmpty
                    }
                }
                ItemSettingType.PARKING_PAY -> {
                    // getParkingPayConfig applies the device again when the flag changes.
                    val isVisible =
                        supportedFeatures.parkingPay &&
                                appConfig.featuresConfig.parkingPayEnabled &&
                                parkingPayConfigAvailableInternal.value == true

                    if (isVisible) {
                        ItemDeviceSettingDefault(type)
                    } else {
                        ItemDeviceSettingEmpty
                    }
                }
                ItemSettingType.AUTO_START -> {
                    // With config.xml true the XML_SETTINGS row shows while AUTO_START and SENSORS
                    // are hidden, and with it false XML_SETTINGS is hidden, so XML_SETTINGS never
                    // appears together with either of them.
                    val isVisible = supportedFeatures.config.autostart.byDefaults and !supportedFeatures.config.xml

                    if (isVisible) {
                        ItemDeviceSettingDefault(type)
                    } else {
                        ItemDeviceSettingEmpty
                    }
                }
                ItemSettingType.SENSORS -> {
                    val isVisible = supportedFeatures.config.sensors and !supportedFeatures.config.xml

                    if (isVisible) {
                        ItemDeviceSettingDefault(type)
                    } else {
                        ItemDeviceSettingEmpty
                    }
                }
                ItemSettingType.NOTIFICATIONS -> {
                    // Hidden for shared devices, so only a device that is not shared can show
                    // notification settings.
                    val isVisible = supportedFeatures.config.notifications and !isShared

                    if (isVisible) {
                        ItemDeviceSettingDefault(type)
                    } else {
                        ItemDeviceSettingEmpty
                    }
                }
                ItemSettingType.BLE -> {
                    // Either BLE version is enough to show the row.
                    val isVisible = supportedFeatures.bleV5 || supportedFeatures.bleV6

                    if (isVisible) {
                        ItemDeviceSettingDefault(type)
                    } else {
                        ItemDeviceSettingEmpty
                    }
                }
                ItemSettingType.XML_SETTINGS -> {
                    val isVisible = supportedFeatures.config.xml

                    if (isVisible) {
                        ItemDeviceSettingDefault(type)
                    } else {
                        ItemDeviceSettingEmpty
                    }
                }
                ItemSettingType.VISION_SETTINGS -> {
                    val isVisible = supportedFeatures.vision

                    if (isVisible) {
                        ItemDeviceSettingDefault(type)
                    } else {
                        ItemDeviceSettingEmpty
                    }
                }
                ItemSettingType.SHARING -> {
                    // Needs all three: the device is not shared, the app shows share info, and the
                    // device is not standalone vision.
                    val isVisible = !isShared && appConfig.uiConfig.shareInfoVisible && !newDevice.isStandaloneVision()

                    if (isVisible) {
                        ItemDeviceSettingDefault(type)
                    } else {
                        ItemDeviceSettingEmpty
                    }
                }
                ItemSettingType.REED -> {
                    // Needs reed support and a reedList other than ReedListEmpty.
                    val isVisible = supportedFeatures.reed && newDevice.reedList !is ReedListEmpty

                    if (isVisible) {
                        ItemDeviceSettingDefault(type)
                    } else {
                        ItemDeviceSettingEmpty
                    }
                }
                ItemSettingType.PERSONALIZATION -> {
                    // Shown only when iconHere is false and the device is not standalone vision.
                    val isVisible = !supportedFeatures.iconHere && !newDevice.isStandaloneVision()

                    if (isVisible) {
                        ItemDeviceSettingDefault(type)
                    } else {
                        ItemDeviceSettingEmpty
                    }
                }
                ItemSettingType.SMART_COMFORT -> {
                    val isVisible = supportedFeatures.smartComfort && appConfig.featuresConfig.smartComfortEnabled

                    if (isVisible) {
                        ItemDeviceSettingDefault(type)
                    } else {
                        ItemDeviceSettingEmpty
                    }
                }
                ItemSettingType.GEOFENCES -> {
                    val isVisible = supportedFeatures.geofences && appConfig.featuresConfig.geofencesEnabled

                    if (isVisible) {
                        ItemDeviceSettingDefault(type)
                    } else {
                        ItemDeviceSettingEmpty
                    }
                }
            }
        }

        // The rebuild puts a fresh ItemDeviceSettingDefault(type) in REMINDERS without passing the
        // unread flag, so the mark is put back from hasUnreadRemindersInternal before the OBD
        // request starts.
        updateReminders()
        // Starts the OBD request for this device, which later overwrites the DIAGNOSTICS row.
        getObd(newDevice.id)
    }

    /**
     * Sets unreadVisible on the REMINDERS row from the stored flag, treating null as false; a
     * REMINDERS value that is not ItemDeviceSettingDefault stays as it is.
     */
    private fun updateReminders() {
        val hasUnread = hasUnreadRemindersInternal.value == true

        itemsInternal.value = itemsInternal.value?.mapValues { (type, setting) ->
            when (type) {
                ItemSettingType.REMINDERS -> {
                    when (setting) {
                        is ItemDeviceSettingDefault -> setting.copy(type = setting.type, unreadVisible = hasUnread)
                        else -> setting
                    }
                }
                else -> setting
            }
        }
    }

    companion object {
        private const val TAG = "DeviceSettingsViewModel"

        // Keys of the subscriptions held by BaseViewModel
        private const val DISPOSABLE_DEVICE_STATUS = 1
        private const val DISPOSABLE_DEVICE = 2
        private const val DISPOSABLE_INFORMING = 3
        /**
         * Shared by every getObd call, just as DISPOSABLE_CHECK_INSTALLER is shared by every
         * installer check.
         */
        private const val DISPOSABLE_OBD = 4
        private const val DISPOSABLE_PARKING_PAY_CONFIG = 5
        private const val DISPOSABLE_CHECK_INSTALLER = 6
        private const val DISPOSABLE_UNREAD_REMINDERS = 7
    }
}
