/*
 * Keeps the enabled smart comfort options and an indicator flag up to date for the selected
 * device. Observation starts at construction: the view model subscribes to the device interactor's
 * state stream and keeps only selected-device states. For each state it decides whether smart
 * comfort is active and, only when it is, fetches the option name library if none is cached.
 * concatMapSingle handles states one at a time in arrival order. Results are written to LiveData
 * on the UI scheduler, and the subscription is registered with the base class under a fixed id.
 */
package ru.bravania.app.feature.device.smartcomfort

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler
import io.reactivex.Single

import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractor
import ru.bravania.app.AppConfig
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemEnabledSmartComfortOptionDefault
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemEnabledSmartComfortOptionWithModifier
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemEnabledSmartComfortOptions
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.SmartComfortOption
import ru.bravania.sdk.device.domain.model.SmartComfortOptionDefault
import ru.bravania.sdk.device.domain.model.SmartComfortOptionWithModifier
import ru.bravania.sdk.device.domain.model.SmartComfortOptions
import ru.bravania.sdk.device.domain.model.SmartComfortOptionsImpl
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.Timer
import ru.bravania.sdk.device.domain.model.TimerImpl
import ru.bravania.sdk.device.domain.model.TimerInfinity
import ru.bravania.sdk.device.domain.model.Value

/**
 * Key under which the device-state subscription is registered through BaseViewModel's add.
 */
private const val ID_OBSERVE_DEVICE_STATE = 1

private const val EMPTY = ""

class SmartComfortEnabledOptionsViewModel(
        private val deviceInteractor: DeviceInteractor,
        private val smartComfortInteractor: SmartComfortInteractor,
        private val demoManager: DemoManager,
        private val appConfig: AppConfig,
        private val uiScheduler: Scheduler
): BaseViewModel() {

    val smartComfortIndicatorVisible: LiveData<Boolean>
        get() = smartComfortIndicatorVisibleInternal
    /**
     * The indicator stays hidden until the first selected-device state has been processed.
     */
    private val smartComfortIndicatorVisibleInternal = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Cache that maps option and group ids to display names. An empty map means nothing is loaded
     * yet, so an empty or failed fetch leads to another fetch on the next active state.
     */
    private val smartComfortLibraryInternal = MutableLiveData<Map<String, String>>().apply { value = emptyMap() }

    val enabledSmartComfortOptions: LiveData<List<ItemEnabledSmartComfortOptions>>
        get() = enabledSmartComfortOptionsInternal
    /**
     * Empty until the first emission; each emission replaces the whole list.
     */
    private val enabledSmartComfortOptionsInternal = MutableLiveData<List<ItemEnabledSmartComfortOptions>>().apply { value = emptyList() }

    init {
        observeDeviceState()
    }

    private fun observeDeviceState() {
        deviceInteractor.state
                .filter { it is StateSelected }
                .map { it as StateSelected }
                .map { it.device }
                .concatMapSingle { device ->
                    val library = smartComfortLibraryInternal.value ?: emptyMap()
                    // Smart comfort is active only with a running autostart timer (or a running engine in demo mode)
                    // and when the feature is enabled in the app config
                    val enabledAutostartTimer =
                        (device.state as? DeviceStateImpl)?.run {
                            // The result is null when device.state is not a DeviceStateImpl. That
                            // null counts as inactive below and is also the value the indicator
                            // LiveData receives.
                            smartComfort
                                    && (
                                    checkAutostartTimer(autostartTimer)
                                            || (demoManager.isDemoEnabled() && engine != Value.INACTIVE)
                                    )
                                    && appConfig.featuresConfig.smartComfortEnabled
                        }
                    // Only an active feature needs names. Otherwise an empty map is used, and it
                    // also replaces the cache, so the next active state fetches the library again.
                    val libraryOrLocaleWrapper = if (enabledAutostartTimer == true) {
                        when (library.isEmpty()) {
                            // A fetch error becomes an empty map, so the state stream keeps
                            // running and options are labelled with their ids.
                            true -> smartComfortInteractor.getSmartComfortOptionsLibrary().onErrorReturn { emptyMap() }
                            false -> library.let { Single.just(it) }
                        }
                    } else {
                        Single.just(emptyMap())
                    }

                    // Options are mapped even when smart comfort is inactive. With an empty
                    // library every label is the option id and every group name is null.
                    libraryOrLocaleWrapper
                            .map { Triple(
                                enabledAutostartTimer,
                                device.smartComfortOptions.mapToView(it),
                                it
                            ) }
                }
                .observeOn(uiScheduler)
                .subscribe { (enabledAutostartTimer, enabledSmartComfortOptions, library) ->
                    smartComfortIndicatorVisibleInternal.value = enabledAutostartTimer
                    enabledSmartComfortOptionsInternal.value = enabledSmartComfortOptions
                    // Writing the library back here fills the cache that is read at the start of
                    // concatMapSingle for the next state.
                    smartComfortLibraryInternal.value = library
                }
                .let { add(ID_OBSERVE_DEVICE_STATE, it) }
    }

    /**
     * Any other Timer type, or null, does not count as a running autostart timer.
     */
    private fun checkAutostartTimer(timer: Timer?): Boolean =
        timer is TimerImpl || timer is TimerInfinity

}

/**
 * Any other SmartComfortOptions implementation produces no items.
 */
private fun SmartComfortOptions.mapToView(library: Map<String, String>): List<ItemEnabledSmartComfortOptions> =
    when (this) {
        is SmartComfortOptionsImpl -> options.mapToView(library)
        else -> emptyList()
    }

/**
 * Builds one item per option, then groups the items by group name, keeping groups in order of
 * first appearance and options in their list order. For example, A(g1), B(g2), C(g1) give g1:[A,
 * C] and g2:[B].
 */
private fun List<SmartComfortOption>.mapToView(library: Map<String, String>): List<ItemEnabledSmartComfortOptions> =
    map {
        // An unknown id gets an empty name, and ifBlank below then falls back to the raw id.
        val optionName = library[it.id] ?: EMPTY
        // The group name stays null when its id is not in the library, and all such options are
        // gathered under a null group key.
        val groupName = library[it.groupId]
        // Options with a modifier also carry their value's toString as an extra field.
        when (it) {
            is SmartComfortOptionDefault -> ItemEnabledSmartComfortOptionDefault(
                    optionName.ifBlank { it.id },
                    groupName
            )
            is SmartComfortOptionWithModifier -> ItemEnabledSmartComfortOptionWithModifier(
                    optionName.ifBlank { it.id },
                    groupName,
                    it.value.toString()
            )
        }
    }.let { items ->
        items.groupBy { it.groupName }
                .map { entry ->
                    ItemEnabledSmartComfortOptions(
                            entry.key,
                            entry.value
                    )
                }
    }
