package ru.bravania.app.feature.device.settings.mainscreensettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.Flowables
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.settings.mainscreensettings.models.ItemMainScreenModule
import ru.bravania.app.feature.device.settings.mainscreensettings.models.ItemMainScreenSettings
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.model.MainScreenSettings
import ru.bravania.sdk.appsettings.domain.model.ScrollableUIStatus
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Shared
import ru.bravania.sdk.modules.domain.ModulesInteractor
import ru.bravania.sdk.modules.domain.model.Module

/**
 * Payload passed with the reading subscription so it can be told apart from the writing calls,
 * which pass ID_SET_SETTINGS.
 */
private const val ID_GET_SETTINGS = 1
private const val ID_SET_SETTINGS = 2
private const val TAG = "MainScreenSettingsViewModel"

/**
 * Main screen settings of one device. Edits change only the settings held here; they are written
 * when the user saves, and leaving with unsaved edits asks first.
 */
class MainScreenSettingsViewModel(
    private val deviceId: Long,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val modulesInteractor: ModulesInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val inProgressInternal = MutableLiveData(false)
    private val mainScreenSettingsInternal = MutableLiveData<ItemMainScreenSettings>()
    private val mapSettingVisibleInternal = MutableLiveData(false)
    private val scrollableUiSettingEnabledInternal = MutableLiveData(false)
    private val hasChangesInternal = MutableLiveData(false)

    val inProgress: LiveData<Boolean> = inProgressInternal

    /**
     * Every edit handler starts from the value held here, so edits made before the first load
     * emits are dropped.
     */
    val mainScreenSettings: LiveData<ItemMainScreenSettings> = mainScreenSettingsInternal
    val mapSettingVisible: LiveData<Boolean> = mapSettingVisibleInternal
    val scrollableUiSettingEnabled: LiveData<Boolean> = scrollableUiSettingEnabledInternal
    val hasChanges: LiveData<Boolean> = hasChangesInternal

    val onError = SingleLiveEvent<Unit>()
    val onSaveDialogNeeded = SingleLiveEvent<Unit>()

    /**
     * The settings as last loaded or saved: the save writes the edits over a copy of them, and
     * hasChanges compares the edits with their view.
     */
    private var storedSettings: MainScreenSettings? = null
    private var storedItem: ItemMainScreenSettings? = null

    /**
     * Set when back is pressed with unsaved edits, so a save from the dialog also leaves the
     * screen.
     */
    private var leaveAfterSave = false

    init {
        initUi()
    }

    private fun initUi() {
        // combineLatest waits until settings, modules and the device have emitted, then re-emits
        // whenever one of them changes, including after a save.
        Flowables.combineLatest(
            appSettingsInteractor.getMainScreenSettings(deviceId),
            modulesInteractor.getModules(deviceId),
            deviceInteractor.getDevice(deviceId).toFlowable()
        )
            .observeOn(uiScheduler)
            .subscribe(
                { (settings, modules, device) ->
                    val item = settings.mapToView(
                        modules.sortedBy { it.order }.map { it.mapToView() },
                        device.shared
                    )
                    storedSettings = settings
                    storedItem = item
                    mainScreenSettingsInternal.value = item
                    hasChangesInternal.setDistinctValue(false)
                    // The map row is offered only for a device that reports its position.
                    mapSettingVisibleInternal.setDistinctValue(device.supportedFeatures.geo)
                    scrollableUiSettingEnabledInternal.setDistinctValue(settings.scrollableUIAvailable)
                },
                {
                    SLog.e(TAG, "[initUi] failed: %s", it)
                    onError.call()
                }
            )
            .let { add(ID_GET_SETTINGS, it) }
    }

    //Обработчики внешних коммандов

    /**
     * Moves the module at fromPosition to toPosition; positions out of range leave the order
     * unchanged.
     */
    fun onModulePositionChanged(fromPosition: Int, toPosition: Int) = edit { settings ->
        val list = settings.modules.toMutableList()
        if (fromPosition in list.indices && toPosition in list.indices) {
            list.add(toPosition, list.removeAt(fromPosition))
        }
        settings.copy(modules = list)
    }

    fun onModuleVisibilityChanged(module: ItemMainScreenModule) = edit { settings ->
        settings.copy(modules = settings.modules.map {
            if (it.id == module.id) it.copy(isEnabled = !it.isEnabled) else it
        })
    }

    fun onShowMapClick() = edit { it.copy(isMapVisible = !it.isMapVisible) }

    fun onScrollableUiClick() = edit { it.copy(isScrollableUiEnabled = !it.isScrollableUiEnabled) }

    private fun edit(change: (ItemMainScreenSettings) -> ItemMainScreenSettings) {
        val current = mainScreenSettingsInternal.value ?: return
        val updated = change(current)
        mainScreenSettingsInternal.value = updated
        hasChangesInternal.setDistinctValue(updated != storedItem)
    }

    fun onSaveClick() {
        val item = mainScreenSettingsInternal.value ?: return
        val settings = storedSettings ?: return
        appSettingsInteractor.setMainScreenSettings(deviceId, item.mapToDomain(settings))
            .andThen(modulesInteractor.setModules(deviceId, item.modules.mapIndexed { index, module -> module.mapToDomain(index) }))
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                {
                    SLog.v(TAG, "[onSaveClick] saved")
                    storedItem = item
                    hasChangesInternal.setDistinctValue(false)
                    if (leaveAfterSave) navigator.navigateUp()
                },
                {
                    SLog.e(TAG, "[onSaveClick] failed: %s", it)
                    leaveAfterSave = false
                    onError.call()
                }
            )
            .let { add(ID_SET_SETTINGS, it) }
    }

    /**
     * Leaves without saving; the edits are dropped.
     */
    fun onSaveCancel() {
        navigator.navigateUp()
    }

    fun onBackPressed() {
        if (hasChangesInternal.value == true) {
            leaveAfterSave = true
            onSaveDialogNeeded.call()
        } else {
            navigator.navigateUp()
        }
    }

    /**
     * The scrollable UI status changes only when the switch was flipped, so a forced status stays
     * as it is. A flip is stored as the user's choice, from which the settings are read back.
     */
    private fun ItemMainScreenSettings.mapToDomain(stored: MainScreenSettings): MainScreenSettings {
        val scrollableUIStatus = when {
            this.isScrollableUiEnabled == storedItem?.isScrollableUiEnabled -> stored.scrollableUIStatus
            this.isScrollableUiEnabled -> ScrollableUIStatus.ENABLED
            else -> ScrollableUIStatus.DISABLED
        }
        return stored.copy(
            isScrollableUiEnabled = if (scrollableUIStatus == stored.scrollableUIStatus) stored.isScrollableUiEnabled else this.isScrollableUiEnabled,
            mapVisibility = this.isMapVisible,
            scrollableUIStatus = scrollableUIStatus
        )
    }
}

/**
 * FORCE_ENABLED and ENABLED both show as enabled. Editing is allowed only when shared is
 * Shared.FALSE.
 */
internal fun MainScreenSettings.mapToView(
    modules: List<ItemMainScreenModule>,
    shared: Shared
): ItemMainScreenSettings {
    return ItemMainScreenSettings(
        isScrollableUiEnabled = this.scrollableUIStatus in setOf(
            ScrollableUIStatus.FORCE_ENABLED,
            ScrollableUIStatus.ENABLED
        ),
        isMapVisible = this.mapVisibility,
        modules = modules,
        scrollableUIAvailable = this.scrollableUIAvailable,
        editEnabled = shared == Shared.FALSE
    )
}

internal fun ItemMainScreenModule.mapToDomain(order: Int) = Module(
    id = this.id,
    enabled = this.isEnabled,
    order = order
)

/**
 * The order field is not copied. The position in the list stands for it.
 */
internal fun Module.mapToView(): ItemMainScreenModule = ItemMainScreenModule(
    id = this.id,
    isEnabled = this.enabled
)
