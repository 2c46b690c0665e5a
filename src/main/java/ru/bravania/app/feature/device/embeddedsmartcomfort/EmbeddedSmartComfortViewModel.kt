/*
 * Drives a compact smart-comfort panel for the selected device and publishes it as the list in
 * options. Construction starts observeDeviceState, which runs a one-off local options load and
 * subscribes to a continuous options stream for each newly selected device id. Each stream
 * emission is handled on uiScheduler and disabled in demo mode when it comes from local storage.
 * mapToView then groups it by group and option id, and the result is cut down to six fixed option
 * ids in a fixed order. Until the first emission arrives, options holds placeholder items.
 */
package ru.bravania.app.feature.device.embeddedsmartcomfort

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractor
import ru.gardavex.sdk.smartcomfort.domain.SmartComfortOptionsSource
import ru.gardavex.sdk.smartcomfort.domain.model.SmartComfortModifierEmpty
import ru.gardavex.sdk.smartcomfort.domain.model.SmartComfortModifierImpl
import ru.gardavex.sdk.smartcomfort.domain.model.SmartComfortOptionItem
import ru.gardavex.sdk.smartcomfort.domain.model.SmartComfortOptionsImpl
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOption
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionDefault
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionWithModifier
import ru.bravania.app.feature.device.smartcomfort.utils.SmartComfortIconUrlProvider
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected

class EmbeddedSmartComfortViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val smartComfortInteractor: SmartComfortInteractor,
    private val smartComfortIconUrlProvider: SmartComfortIconUrlProvider,
    private val demoManager: DemoManager,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    /**
     * Placeholder items for the six supported ids, which stay until the first stream emission
     * replaces the whole list; the climate configuration placeholder is the only one built without
     * an icon URL.
     */
    private val optionsInternal: MutableLiveData<List<ItemSmartComfortOption>> =
        MutableLiveData<List<ItemSmartComfortOption>>().apply {
            value = listOf(
                ItemSmartComfortOptionDefault.empty("eng_steering_wheel_heater", smartComfortIconUrlProvider.getIconUrlPath(ICON_BASE_URL, "eng_steering_wheel_heater")),
                ItemSmartComfortOptionWithModifier.empty("eng_climate_cfg"),
                ItemSmartComfortOptionDefault.empty("eng_seat_heater", smartComfortIconUrlProvider.getIconUrlPath(ICON_BASE_URL, "eng_seat_heater")),
                ItemSmartComfortOptionDefault.empty("eng_seat_cooler", smartComfortIconUrlProvider.getIconUrlPath(ICON_BASE_URL, "eng_seat_cooler")),
                ItemSmartComfortOptionDefault.empty("eng_climate_cfg_auto", smartComfortIconUrlProvider.getIconUrlPath(ICON_BASE_URL, "eng_climate_cfg_auto")),
                ItemSmartComfortOptionDefault.empty("eng_window_mirror_heater", smartComfortIconUrlProvider.getIconUrlPath(ICON_BASE_URL, "eng_window_mirror_heater")),
            )
        }
    /**
     * Read-only view of optionsInternal for the UI; values are set only inside this class.
     */
    val options: LiveData<List<ItemSmartComfortOption>> = optionsInternal

    init {
        observeDeviceState()
    }

    private fun observeDeviceState() {
        // Only StateSelected states pass, reduced to the device id, and distinctUntilChanged stops
        // a repeated id from restarting the loads: going from device 5 to 5 does nothing, while
        // going from 5 to 7 subscribes for 7.
        val disposable = deviceInteractor.state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .observeOn(uiScheduler)
            .map { it.device.id }
            .distinctUntilChanged()
            .subscribe { deviceId ->
                getSupportedOptionsLocal(deviceId)
                observeSupportedOptions(deviceId)
            }
        add(ID_OBSERVE_DEVICE_STATE, disposable)
    }

    private fun getSupportedOptionsLocal(deviceId: Long) {
        // The result is only logged; optionsInternal is filled solely by observeSupportedOptions.
        val disposable = smartComfortInteractor.getSupportedOptionsLocal(deviceId)
            .observeOn(uiScheduler)
            .subscribe(
                { SLog.v(TAG, "[getSupportedOptionsLocal] succeed: %s", it) },
                { SLog.e(TAG, "[getSupportedOptionsLocal] failed: %s", it) },
            )
        add(ID_GET_OPTIONS_LOCAL, disposable)
    }

    private fun observeSupportedOptions(deviceId: Long) {
        // Wrappers whose optionsItem is not SmartComfortOptionsImpl are dropped before any
        // mapping. On success the list is rebuilt from fixed ids in a fixed order, and
        // filterNotNull removes missing entries. With no seats group the list holds at most four
        // items, and an eng_climate_cfg that maps to a default item fails the safe cast and is
        // left out.
        val disposable = smartComfortInteractor.observeSmartComfortOptions(deviceId)
            .observeOn(uiScheduler)
            .filter { it.optionsItem is SmartComfortOptionsImpl }
            .map { optionsWrapper ->
                val optionsImpl = optionsWrapper.optionsItem as SmartComfortOptionsImpl
                // In demo mode, locally stored options are shown as disabled
                if (demoManager.isDemoEnabled() && optionsWrapper.source == SmartComfortOptionsSource.LOCAL) {
                    // Replaces the options list with copies whose enabled flag is false, so every
                    // item reaching mapToView carries enabled = false.
                    optionsImpl.copy(options = optionsImpl.options.map { it.copy(enabled = false) })
                } else {
                    optionsImpl
                }
            }
            .map { mapToView(it) }
            .subscribe(
                { viewOptions ->
                    optionsInternal.value = listOf(
                        viewOptions.getWithoutGroup()?.get("eng_steering_wheel_heater"),
                        viewOptions.getWithoutGroup()?.get("eng_climate_cfg") as? ItemSmartComfortOptionWithModifier,
                        viewOptions.getWithoutGroup()?.get("eng_window_mirror_heater"),
                        viewOptions.getSeats()?.get("eng_seat_heater"),
                        viewOptions.getSeats()?.get("eng_seat_cooler"),
                        viewOptions.getWithoutGroup()?.get("eng_climate_cfg_auto"),
                    ).filterNotNull()
                },
                { SLog.e(TAG, "[observeSupportedOptions] failed: %s", it) },
            )
        add(ID_OBSERVE_OPTIONS, disposable)
    }

    fun onOverlayClick() {
        navigator.navigateToSmartComfort()
    }

    private fun mapToView(optionsImpl: SmartComfortOptionsImpl) =
        mapToView(optionsImpl.options, optionsImpl.url)

    /**
     * Builds a map from group (null for ungrouped items) to a map from option id to view item.
     * Both item kinds get available = true and an icon URL built from url and the item id, whereas
     * the placeholders use ICON_BASE_URL. Example: item A with no group and item B in group seats
     * give {null: {A}, seats: {B}}; a later item with A's id in the same group replaces A.
     */
    private fun mapToView(options: List<SmartComfortOptionItem>, url: String): Map<String?, Map<String, ItemSmartComfortOption>> {
        val groupedMap = hashMapOf<String?, HashMap<String, ItemSmartComfortOption>>()

        options.forEach { item ->
            val map = groupedMap.getOrElse(item.group) { hashMapOf() }

            val viewOption = when (val modifier = item.modifier) {
                is SmartComfortModifierEmpty -> ItemSmartComfortOptionDefault(
                    id = item.id,
                    name = item.name,
                    iconUrl = smartComfortIconUrlProvider.getIconUrlPath(url, item.id),
                    enabled = item.enabled,
                    available = true,
                )
                is SmartComfortModifierImpl -> ItemSmartComfortOptionWithModifier(
                    id = item.id,
                    name = item.name,
                    min = modifier.min,
                    max = modifier.max,
                    value = modifier.value,
                    iconUrl = smartComfortIconUrlProvider.getIconUrlPath(url, item.id),
                    enabled = item.enabled,
                    available = true,
                )
            }
            map[viewOption.id] = viewOption
            // Needed when getOrElse supplied a fresh map, which would otherwise never be stored;
            // for an existing group it stores the same map again.
            groupedMap[item.group] = map
        }

        return groupedMap
    }

}
