/*
 * Screen model for the SIMs of the selected device: it watches the device state, rebuilds SimInfo
 * rows from the telemetry balance entries, and merges tariff data fetched from the settings
 * interactor into those rows by SIM slot. It also posts a balance command, connects tariffs
 * through the API or by SMS, and raises one-shot events for errors, confirmation dialogs, SMS
 * commands and URLs. State lives in private MutableLiveData fields exposed through read-only
 * properties; deviceIdInternal starts at -1 and records which device was last seen. Each Rx chain
 * is registered with the base class through add, under a key from the Subscription object.
 */
package ru.bravania.app.feature.device.sim

import androidx.lifecycle.LiveData
import ru.bravania.sdk.device.domain.model.BleConnectionEstablished
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.StatusOffline
import ru.bravania.sdk.device.domain.model.StatusOnline
import ru.bravania.sdk.settings.domain.model.ConnectTariffResult
import ru.bravania.sdk.settings.domain.model.DailyPaymentUnknown
import ru.bravania.sdk.settings.domain.model.TariffDescriptionUrlEmpty
import ru.bravania.sdk.settings.domain.model.TariffStatusImpl
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Scheduler
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.Pair
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.sim.model.FailedToConnectTariff
import ru.bravania.app.feature.device.sim.model.ItemDailyPaymentImpl
import ru.bravania.app.feature.device.sim.model.ItemDailyPaymentUnknown
import ru.bravania.app.feature.device.sim.model.NoSimTariffExpiration
import ru.bravania.app.feature.device.sim.model.NotAllowedInDemoException
import ru.bravania.app.feature.device.sim.model.SimError
import ru.bravania.app.feature.device.sim.model.SimException
import ru.bravania.app.feature.device.sim.model.SimInfo
import ru.bravania.app.feature.device.sim.model.SimNumberImpl
import ru.bravania.app.feature.device.sim.model.SimPaymentUrlImpl
import ru.bravania.app.feature.device.sim.model.SimSlotImpl
import ru.bravania.app.feature.device.sim.model.SimTariffExpirationSoon
import ru.bravania.app.feature.device.sim.model.SmsCommand
import ru.bravania.app.feature.device.sim.model.parseLastUpdateTime
import ru.bravania.app.feature.device.sim.model.parsePaymentUrl
import ru.bravania.app.feature.device.sim.model.parsePhoneNumber
import ru.bravania.app.feature.device.sim.model.parseSimOperator
import ru.bravania.app.feature.device.sim.model.parseSimSlot
import ru.bravania.app.feature.device.statistics.DeviceStatisticsManager
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.engine.CmdStateTypeSingle
import ru.bravania.sdk.cmd.domain.model.CmdSource
import ru.bravania.sdk.cmd.domain.model.VariablesEmpty
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Balance
import ru.bravania.sdk.device.domain.model.BalanceLow
import ru.bravania.sdk.device.domain.model.BalanceValueInt
import ru.bravania.sdk.device.domain.model.Shared
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StatusEmpty
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.device.domain.model.TimestampImpl
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.settings.domain.model.ActiveTariffEmpty
import ru.bravania.sdk.settings.domain.model.ConnectionMethod
import ru.bravania.sdk.settings.domain.model.DailyPaymentImpl
import ru.bravania.sdk.settings.domain.model.ErrorCodeEmpty
import ru.bravania.sdk.settings.domain.model.ErrorCodeImpl
import ru.bravania.sdk.settings.domain.model.SupportedTariff
import ru.bravania.sdk.settings.domain.model.TariffConnectingStatus
import ru.bravania.sdk.settings.domain.model.TariffDescriptionUrlImpl
import ru.bravania.sdk.settings.domain.model.TariffInfo
import ru.bravania.sdk.settings.domain.model.TariffStatusEmpty
import ru.bravania.sdk.settings.domain.model.TariffsInfo

private const val DEFAULT_BALANCE = 0
private const val ID_CONNECT_TARIFF = 6
private const val ID_DELAY = 4
private const val ID_GET_DEVICE = 1
private const val ID_GET_TARIFFS = 3
private const val ID_POST_CMD = 2
private const val ID_RESET_ERROR = 5
/**
 * Marker for "no device yet"; deviceIdInternal starts at this value.
 */
private const val INVALID_DEVICE_ID = -1L
private const val ONE_MONTH_IN_MS = 2592000000L
private const val PROGRESS_DELAY_MILLIS = 750L
/**
 * Section headers are shown only when there are more than this many balance entries.
 */
private const val SINGLE_SIM = 1
private const val TAG = "SimViewModel"
private const val TIMEOUT_ERROR_CODE = 408
/**
 * Setting groups passed to the filtered XML settings screen.
 */
private val XML_GSM_FILTER = listOf("settings_X96_gsm", "settings_gsm")

// Runs the block with the current id unless it is missing or the invalid marker
private fun LiveData<Long>.onValid(block: (Long) -> Unit): LiveData<Long> {
    value.takeUnless { it == INVALID_DEVICE_ID }?.let { block(it) }
    return this
}

// Runs the block when the current id is missing or the invalid marker
private fun LiveData<Long>.onInvalid(block: () -> Unit): LiveData<Long> {
    value.takeUnless { it == INVALID_DEVICE_ID } ?: block()
    return this
}

// Balance can be refreshed when the device is reachable (online or via BLE) and controls are not restricted
private val Device.balanceRefreshAllowed: Boolean
    get() = (status is StatusOnline || (status as? StatusOffline)?.bleConnection is BleConnectionEstablished) &&
        !supportedFeatures.controlsRestricted

/**
 * A connect result carries no daily payment or description URL, so these become unknown and empty;
 * a row updated this way opens no description link until its tariffs are reloaded.
 */
private fun ConnectTariffResult.toStatus(): TariffStatusImpl =
    TariffStatusImpl(tariffId, status, errorDescription, DailyPaymentUnknown, TariffDescriptionUrlEmpty)

/**
 * Dependencies are supplied by SimViewModelFactory; uiScheduler is where results are observed
 * before they are written to LiveData.
 */
class SimViewModel(
    private val demoManager: DemoManager,
    private val deviceInteractor: DeviceInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val cmdInteractor: CmdInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val timeProvider: TimeProvider,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    // Formats the expiration date as a day and a full month name in the default locale for the
    // expiration-soon hint.
    private val simTariffExpirationDateFormat = SimpleDateFormat("dd MMMM", Locale.getDefault())

    // Starts at -1, so the first selected device always counts as a change and triggers a tariff
    // fetch.
    private val deviceIdInternal = MutableLiveData<Long>().apply { value = -1 }
    private val balanceRefreshingInternal = MutableLiveData<Boolean>().apply { value = false }
    private val deviceInfoInternal = MutableLiveData<DeviceInfo>().apply { value = DeviceInfo() }
    private val simListInternal = MutableLiveData<List<SimInfo>>().apply { value = emptyList() }
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    // Written only when a payment URL is opened and never cleared here, so once set, every later
    // updateBalanceIfNeeded call refreshes the balance.
    private val paymentButtonClickStatusInternal = MutableLiveData<PaymentButtonClickStatus>().apply { value = PaymentButtonNotClicked }

    val balanceRefreshing: LiveData<Boolean> = balanceRefreshingInternal
    val deviceInfo: LiveData<DeviceInfo> = deviceInfoInternal
    val simList: LiveData<List<SimInfo>> = simListInternal
    val inProgress: LiveData<Boolean> = inProgressInternal

    // One-shot events that the view consumes once, not as state.
    val error = SingleLiveEvent<SimException>()
    val showTariffConfirmDialog = SingleLiveEvent<Pair<SimInfo, SupportedTariff>>()
    val sendSmsCommand = SingleLiveEvent<SmsCommand>()
    val openUrl = SingleLiveEvent<String>()

    // Device observation starts first; the balance request then waits for the first selected
    // device whose status is not empty.
    init {
        observeDeviceState()
        updateBalance(false, CmdSource.SYSTEM)
    }

    fun onBackPressed() {
        navigator.navigateUpToControlOrFinish()
    }

    // Opens the tariff description URL only when the status is a TariffStatusImpl holding a
    // TariffDescriptionUrlImpl; in any other case it does nothing.
    fun onDailyPaymentClick(simInfo: SimInfo) {
        (simInfo.tariffStatus as? TariffStatusImpl)
            ?.tariffDescriptionUrl
            ?.let { it as? TariffDescriptionUrlImpl }
            ?.url
            ?.let { openUrl.value = it }
    }

    fun onTariffClick(item: SimInfo, tariff: SupportedTariff) {
        // show tariff confirm dialog
        showTariffConfirmDialog.value = Pair(item, tariff)

        // collect stats
        DeviceStatisticsManager.collectTariffTapEvent(tariff.price)
    }

    // The API is preferred when both methods are listed; when neither is listed, nothing is
    // connected but the confirm statistics are still collected.
    fun onTariffConfirmed(item: SimInfo, tariff: SupportedTariff) {
        when {
            item.connectionMethods.contains(ConnectionMethod.API) -> connectTariffViaApi(item, tariff)
            item.connectionMethods.contains(ConnectionMethod.SMS) -> connectTariffViaSms(item, tariff)
        }
        // collect stats
        DeviceStatisticsManager.collectTariffConfirmTapEvent(tariff.price)
    }

    // Needs a known device id, a slot and a non-blank phone number; if any is missing it logs and
    // returns without a request, and progress is shown only while the request runs.
    private fun connectTariffViaApi(item: SimInfo, tariff: SupportedTariff) {
        // get args
        val deviceId = deviceIdInternal.value?.takeIf { it != -1L }
        val slot = (item.slot as? SimSlotImpl)?.slot
        val phoneNumber = (item.phone as? SimNumberImpl)?.number

        // check args
        if (deviceId == null || slot == null || phoneNumber.isNullOrBlank()) {
            SLog.e(TAG, "[connectTariffViaApi] argument is missing | deviceId: %s, slot: %s, phoneNumber: %s", deviceId, slot, phoneNumber)
            return
        }

        // proceed
        TariffInfo(slot, phoneNumber, tariff.id).let { tariffInfo ->
            settingsInteractor.connectTariff(deviceId, tariffInfo)
                .observeOn(uiScheduler)
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe(
                    {
                        // A result with an ErrorCodeImpl is recorded as an activation error with
                        // its code; an ErrorCodeEmpty result is recorded as a success.
                        SLog.v(TAG, "[connectTariffViaApi] succeed: %s", it)

                        // apply result
                        applyConnectTariffResult(it)

                        // collect stats
                        when (val errorCode = it.errorCode) {
                            is ErrorCodeImpl -> DeviceStatisticsManager.collectTariffActivationErrorEvent(tariff.price, errorCode.value)
                            is ErrorCodeEmpty -> DeviceStatisticsManager.collectTariffActivationSuccessEvent(tariff.price)
                        }
                    },
                    {
                        SLog.e(TAG, "[connectTariffViaApi] failed: %s", it)
                        // Every failure raises FailedToConnectTariff, but only a
                        // SocketTimeoutException is also recorded in statistics, with code 408.
                        error.value = FailedToConnectTariff

                        // collect stats
                        (it as? SocketTimeoutException)?.let { DeviceStatisticsManager.collectTariffActivationErrorEvent(tariff.price, TIMEOUT_ERROR_CODE) }
                    }
                )
        }.let { subscription ->
            add(Subscription.CONNECT_TARIFF, subscription)
        }
    }

    // Replaces the status of the row whose slot number equals the result's slot and resets its
    // daily payment to unknown; the other rows are kept as they are.
    private fun applyConnectTariffResult(result: ConnectTariffResult) {
        simListInternal.value = simListInternal.value?.map { simItem ->
            when ((simItem.slot as? SimSlotImpl)?.slot) {
                result.slot -> simItem.copy(
                    tariffStatus = result.toStatus(),
                    dailyPayment = ItemDailyPaymentUnknown
                )
                else -> simItem
            }
        }
    }

    // Activation by SMS is left to the view: it receives the SIM's own number and the tariff code;
    // a blank number is only logged.
    private fun connectTariffViaSms(item: SimInfo, tariff: SupportedTariff) {
        // get phone number to send command to
        val phoneNumber = (item.phone as? SimNumberImpl)?.number

        // send sms to start activation
        if (phoneNumber.isNullOrBlank()) {
            SLog.e(TAG, "[connectTariffViaSms] phone number is missing")
        } else {
            sendSmsCommand.value = SmsCommand(phoneNumber, tariff.code)
        }
    }

    // Reloads tariffs for the current device id, passing true through to getTariffs, and applies
    // the result to the rows.
    fun onHideErrorClick() {
        deviceIdInternal.value?.let { resetError(it) }
    }

    private fun resetError(deviceId: Long) {
        settingsInteractor.getTariffs(deviceId, true)
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { SLog.d(TAG, "[resetError] succeed: %s", it); applyTariffs(it) },
                { SLog.e(TAG, "[resetError] failed: %s", it) }
            ).let { subscription ->
                add(Subscription.RESET_ERROR, subscription)
            }
    }

    // Only a missing phone number leads anywhere, namely to the device info screen.
    fun onHelpButtonClick(item: SimInfo) {
        when(item.error) {
            SimError.NO_PHONE_NUMBER -> navigateToDeviceInfo()
            else -> SLog.d(TAG, "[onHelpButtonClick] no error")
        }
    }

    // With a payment URL, it opens the URL and marks the payment button as clicked so the balance
    // is refreshed later; the statistics event is sent either way.
    fun onMakePaymentClick(item: SimInfo) {
        when(item.paymentUrl) {
            is SimPaymentUrlImpl -> {
                openUrl.value = item.paymentUrl.url
                paymentButtonClickStatusInternal.value = PaymentButtonClicked
            }
            else -> SLog.w(TAG, "[onMakePaymentClick] url is empty")
        }

        // collect stats
        DeviceStatisticsManager.collectUpdateBalanceEvent(item.operator.name)
    }

    // In demo mode this only raises NotAllowedInDemoException; otherwise it navigates only when a
    // valid device id is known.
    fun navigateToDeviceInfo() {
        when {
            demoManager.isDemoEnabled() -> error.value = NotAllowedInDemoException
            else -> deviceIdInternal.onValid {
                navigator.navigateToGeneralInfo(it)
            }
        }
    }

    fun navigateToSimSettings() {
        when {
            demoManager.isDemoEnabled() -> error.value = NotAllowedInDemoException
            else -> deviceIdInternal.onValid {
                navigator.navigateToFilteredXmlSettings(it, XML_GSM_FILTER)
            }
        }
    }

    // Called after returning from a payment page: it refreshes the balance without a progress
    // indicator, as a system command.
    fun updateBalanceIfNeeded() {
        if (paymentButtonClickStatusInternal.value is PaymentButtonClicked)
            updateBalance(false, CmdSource.SYSTEM)
    }

    // A refresh the user asks for shows the progress indicator and is posted as a user command.
    fun onUpdateBalance() {
        when {
            demoManager.isDemoEnabled() -> error.value = NotAllowedInDemoException
            else -> updateBalance(true, CmdSource.USER)
        }
    }

    // take(1) and singleOrError turn the first selected device with a non-empty status into a
    // Single; the filter then turns it into a Maybe that completes without posting when the device
    // is not reachable or its controls are restricted. The indicator is set to showProgress on
    // subscribe and is always hidden after a delay, on success, on failure or when skipped.
    private fun updateBalance(showProgress: Boolean, source: CmdSource) {
        deviceInteractor.state
            .doOnSubscribe { SLog.v(TAG, "[updateBalance] showProgress: %s, source: %s", showProgress, source) }
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .filter { it.device.status !is StatusEmpty }
            .take(1) // determine if balance refresh is allowed just once - at the beginning
            .singleOrError()
            .map { it.device }
            .filter { it.balanceRefreshAllowed.also { SLog.v(TAG, "[updateBalance] balanceRefreshAllowed: %s", it) } }
            .flatMapCompletable { cmdInteractor.postCommand(it.id, CmdStateTypeSingle, XML_CMD_GETBALANCE, VariablesEmpty, source) }
            .observeOn(uiScheduler)
            .doOnSubscribe { balanceRefreshingInternal.value = showProgress }
            .doFinally { hideProgressWithDelay() }
            .subscribe(
                { SLog.d(TAG, "[updateBalance] posted") },
                { SLog.e(TAG, "[updateBalance] failed: %s", it) }
            ).let { subscription ->
                add(Subscription.UPDATE_BALANCE, subscription)
            }
    }

    // Keeps the refresh indicator visible for PROGRESS_HIDE_DELAY (750 ms) after the balance chain
    // ends, then clears it.
    private fun hideProgressWithDelay() {
        Completable.timer(PROGRESS_HIDE_DELAY, TimeUnit.MILLISECONDS)
            .observeOn(uiScheduler)
            .subscribe(
                { balanceRefreshingInternal.value = false },
                { SLog.e(TAG, it, "[hideProgressWithDelay] %s", it) }
            ).let { subscription ->
                add(Subscription.HIDE_PROGRESS_DELAY, subscription)
            }
    }

    // For each distinct selected device, it rebuilds the device info and SIM rows from telemetry,
    // then fetches tariffs when the device id has changed or any row is PENDING, so pending
    // activations are re-fetched on every new state.
    private fun observeDeviceState() {
        deviceInteractor.state
            .distinctUntilChanged()
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device }
            .observeOn(uiScheduler)
            .doOnNext {
                // update device info
                applyDeviceInfo(it)

                // apply SIM balance info
                applySimInfo(it)

                // get the latest SIM info from API
                val isPending = simListInternal.value?.any { (it.tariffStatus as? TariffStatusImpl)?.status == TariffConnectingStatus.PENDING } ?: false
                // The id is compared before deviceIdInternal is updated below; updating it first
                // would hide a device change and skip the fetch.
                if (deviceIdInternal.value != it.id || isPending) updateSimInfoWithTariffs(it.id)

                // remember the device to detect when it changes
                deviceIdInternal.value = it.id
            }.subscribe(
                { SLog.d(TAG, "[observeDeviceState] state: %s", it) },
                { SLog.e(TAG, "[observeDeviceState] error: %s", it) }
            ).let { subscription ->
                add(Subscription.DEVICE_STATE, subscription)
            }
    }

    // Loads the tariffs for the device and shows progress for as long as the request runs.
    private fun updateSimInfoWithTariffs(deviceId: Long) {
        settingsInteractor.getTariffs(deviceId)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .observeOn(uiScheduler)
            .doOnSuccess { SLog.v(TAG, "[getTariffs] tariffs: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { applyTariffs(it) },
                { SLog.e(TAG, it, "[getTariffs] failed: %s", it) }
            ).let { subscription ->
                add(Subscription.TARIFF_INFO, subscription)
            }
    }

    // Matches each tariff slot entry to the row with the same slot number; rows without a
    // SimSlotImpl or without a matching entry stay unchanged. The daily payment becomes
    // ItemDailyPaymentImpl only when the status holds a DailyPaymentImpl, and unknown otherwise.
    private fun applyTariffs(tariffs: TariffsInfo) {
        simListInternal.value = simListInternal.value?.map { simItem ->
            val slot = (simItem.slot as? SimSlotImpl)?.slot
            tariffs.slots
                .firstOrNull { slot != null && it.slot == slot }
                ?.let {
                    val status = it.status
                    val dailyPayment = (status as? TariffStatusImpl)?.dailyPayment
                    val payment = (dailyPayment as? DailyPaymentImpl)?.payment
                    simItem.copy(
                        activeTariff = it.active,
                        supportedTariffs = it.supportedTariffs,
                        connectionMethods = it.connectionMethods,
                        tariffStatus = status,
                        dailyPayment = payment?.let { price -> ItemDailyPaymentImpl(price) } ?: ItemDailyPaymentUnknown
                    )
                }
                ?: simItem
        }
    }

    // Device flags shown by the screen; balanceRefreshAllowed uses the same rule that
    // updateBalance checks.
    private fun applyDeviceInfo(device: Device) {
        deviceInfoInternal.value = DeviceInfo(
            deviceShared = device.shared == Shared.TRUE,
            balanceRefreshAllowed = device.balanceRefreshAllowed,
            settingsAllowed = device.supportedFeatures.config.xml
        )
    }

    // Rebuilds the list with one row per telemetry balance entry, so rows missing from telemetry
    // are dropped; tariff fields come from the previous row with the same slot. If the telemetry
    // is not a TelemetryImpl or has no balance, the list is left as it was.
    private fun applySimInfo(device: Device) {
        (device.telemetry as? TelemetryImpl)?.balance?.let { balanceList ->
            SLog.d(TAG, "[applySimInfo] balance list: %s", balanceList)
            val simInfoList = simListInternal.value
            val now = timeProvider.now
            simListInternal.value = balanceList.map { balanceItem ->
                val slot = balanceItem.slot.parseSimSlot()
                // Slots are compared after parsing, the same way the new row's slot is built.
                val simInfo = simInfoList?.firstOrNull { it.slot == slot }
                // For example, two balance entries give two rows, both with headers, since 2 >
                // SINGLE_SIM.
                SimInfo(
                    headerVisible = balanceList.size > SINGLE_SIM,
                    active = balanceItem.type == Balance.Type.ACTIVE,
                    phone = balanceItem.number.parsePhoneNumber(),
                    balance = (balanceItem.value as? BalanceValueInt)?.value ?: DEFAULT_BALANCE,
                    currency = balanceItem.currency,
                    operator = balanceItem.parseSimOperator(),
                    lastUpdate = balanceItem.parseLastUpdateTime(),
                    paymentUrl = balanceItem.paymentUrl.parsePaymentUrl(),
                    slot = slot,
                    lowBalance = balanceItem is BalanceLow,
                    extraLowBalance = balanceItem.extraLow,
                    expiration = balanceItem.optionExpires.let {
                        // Counts as soon only for a future date less than MILLIS_IN_MONTH away:
                        // with now = 0, a date 10 days ahead (864,000,000 ms) gives
                        // SimTariffExpirationSoon, while a past date or one 40 days ahead gives
                        // NoSimTariffExpiration.
                        when (it) {
                            is TimestampImpl -> it.date.time
                                .takeIf { expirationTime -> expirationTime > now && expirationTime - now < MILLIS_IN_MONTH }
                                ?.let { _ -> SimTariffExpirationSoon(simTariffExpirationDateFormat.format(it.date)) }
                                ?: NoSimTariffExpiration
                            else -> NoSimTariffExpiration
                        }
                    },
                    activeTariff = simInfo?.activeTariff ?: ActiveTariffEmpty,
                    supportedTariffs = simInfo?.supportedTariffs ?: emptyList(),
                    connectionMethods = simInfo?.connectionMethods ?: emptyList(),
                    tariffStatus = simInfo?.tariffStatus ?: TariffStatusEmpty,
                    dailyPayment = simInfo?.dailyPayment ?: ItemDailyPaymentUnknown
                )
            }
        }
    }

    companion object {
        private const val TAG = "SimViewModel"

        /**
         * 30 days: 30 × 24 × 3600 × 1000 = 2,592,000,000 ms.
         */
        private const val MILLIS_IN_MONTH = 2592000000L
        private const val PROGRESS_HIDE_DELAY = 750L
        /**
         * Name of the command that updateBalance posts to the device.
         */
        private const val XML_CMD_GETBALANCE = "getbalance"

        /**
         * Keys under which each Rx chain is registered with add.
         */
        private object Subscription {
            const val DEVICE_STATE = 1
            const val TARIFF_INFO = 3
            const val UPDATE_BALANCE = 2
            const val HIDE_PROGRESS_DELAY = 4
            const val RESET_ERROR = 5
            const val CONNECT_TARIFF = 6
        }
    }
}
