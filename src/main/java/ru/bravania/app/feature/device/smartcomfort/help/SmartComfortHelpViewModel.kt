/*
 * Backs a help screen that lists the smart comfort options of the currently selected device. On
 * creation it watches device state and, for each newly selected device id, loads that device's
 * supported options, trying the local source before the remote one. The loaded options are turned
 * into view items and published through options, while inProgress reflects whether a load is
 * running. Both subscriptions are registered with the base class under their own integer keys.
 */
package ru.bravania.app.feature.device.smartcomfort.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractor
import ru.gardavex.sdk.smartcomfort.domain.model.SmartComfortOptionItem
import ru.gardavex.sdk.smartcomfort.domain.model.SmartComfortOptionsImpl
import ru.bravania.app.feature.device.smartcomfort.help.model.ItemSmartComfortHelpOption
import ru.bravania.app.feature.device.smartcomfort.utils.SmartComfortIconUrlProvider
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected

/**
 * Keys under which the two subscriptions are passed to add.
 */
private const val ID_DEVICE_STATE: Int = 1

private const val ID_SUPPORTED_OPTIONS: Int = 2

/**
 * Option id that is always dropped from the help list.
 */
private const val ID_ENABLED: String = "enabled"

private const val TAG: String = "SmartComfortHelpViewModel"

class SmartComfortHelpViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val smartComfortInteractor: SmartComfortInteractor,
    private val smartComfortIconUrlProvider: SmartComfortIconUrlProvider,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val optionsInternal = MutableLiveData<List<ItemSmartComfortHelpOption>>().apply { value = emptyList() }
    private val deviceIdInternal = MutableLiveData<Long>()

    val inProgress: LiveData<Boolean> = inProgressInternal
    val options: LiveData<List<ItemSmartComfortHelpOption>> = optionsInternal

    init {
        observeDeviceState()
    }

    private fun observeDeviceState() {
        // Keeps only StateSelected values, and distinctUntilChanged means re-emitting the same
        // device id does not trigger another load.
        deviceInteractor
            .state
            .filter { state -> state is StateSelected }
            .map { state -> state as StateSelected }
            .map { stateSelected -> stateSelected.device.id }
            .distinctUntilChanged()
            .subscribe { deviceId ->
                deviceIdInternal.value = deviceId
                // Runs once per distinct selected device id.
                getSupportedOptions(deviceId)
            }
            .also { add(ID_DEVICE_STATE, it) }
    }

    /**
     * Progress turns on at subscribe and off in doFinally, so it also clears after an error.
     * Results that are not SmartComfortOptionsImpl emit nothing and leave the current list as it
     * is. Only the smart comfort screen fills the local copy, so help opened before it (from the
     * control tab) loads the options from the server.
     */
    private fun getSupportedOptions(deviceId: Long) {
        smartComfortInteractor
            .getSupportedOptionsLocal(deviceId)
            .switchIfEmpty(smartComfortInteractor.getSupportedOptionsRemote(deviceId).toMaybe())
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .map { response -> response.optionsItem }
            .filter { optionsItem -> optionsItem is SmartComfortOptionsImpl }
            .map { optionsItem -> optionsItem as SmartComfortOptionsImpl }
            .map(::mapToView)
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { items -> optionsInternal.value = items },
                { error -> SLog.e(TAG, "[getSupportedOptions] failed: %s", error) }
            )
            .also { add(ID_SUPPORTED_OPTIONS, it) }
    }

    private fun mapToView(options: SmartComfortOptionsImpl): List<ItemSmartComfortHelpOption> {
        return options.options.mapToView(options.url)
    }

    /**
     * Example: items with id "enabled" are removed, and an item with id "night" and a blank name
     * becomes a view item titled "night" whose icon path comes from the provider given url and
     * "night".
     */
    private fun List<SmartComfortOptionItem>.mapToView(url: String): List<ItemSmartComfortHelpOption> {
        return filter { option -> option.id != ID_ENABLED }
            .map { option ->
                ItemSmartComfortHelpOption(
                    option.id,
                    if (option.name.isBlank()) option.id else option.name,
                    smartComfortIconUrlProvider.getIconUrlPath(url, option.id)
                )
            }
    }
}
