package ru.bravania.app.feature.device.settings.mainscreensettings

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.settings.mainscreensettings.models.ItemMainScreenModule
import ru.bravania.app.feature.device.settings.mainscreensettings.models.ItemMainScreenSettings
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

@SuppressLint("CheckResult", "LogNotTimber")
class MainScreenSettingsViewModel(
    private val deviceId: Long,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val modulesInteractor: ModulesInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : ru.bravania.uikit.helper.BaseViewModelNext() {

    /**
     * Every edit handler starts from the value read back from here, so edits made before the first
     * load emits are dropped.
     */
    val mainScreenSettings = MutableSingleSubject<ItemMainScreenSettings>()
    val toolbarTitle = MutableLiveData<String>()
    val scrollableUIStateChangeAllowed = MutableLiveData<Boolean>()


    init {
        initUi()
    }

    private fun initUi() {
        // combineLatest waits until both settings and the shared flag have emitted, then re-emits
        // whenever either changes.
        disposableComponent.executeObs(
            obs = Observables.combineLatest(
                appSettingsInteractor.getMainSettings(deviceId),
                deviceInteractor.getShared(deviceId).toObservable(),
                ::Pair
            ),
            obsPayload = ID_GET_SETTINGS,
            onNext = { (mainScreenSettings, shared) ->
                val modulesList = mainScreenSettings.modulesList.map { it.mapToView() }
                this.mainScreenSettings.onSuccess(mainScreenSettings.mapToView(modulesList, shared))
            },
            onErr = ::showLoadingError
        )
        disposableComponent.executeSingle(
            single = deviceInteractor.getDevice(deviceId),
            singlePayload = RESOLVE_HOME_DEVICE_NAME(deviceId),
            onSuccess = { deviceName -> this.toolbarTitle.value = deviceName.name },
            onErr = ::showLoadingError
        )
        // Toggling the scrollable UI is only offered while the web socket reports connected.
        disposableComponent.executeObs(
            obs = deviceInteractor.getDeviceState(deviceId),
            onNext = { state ->
                this.scrollableUIStateChangeAllowed.value = state.webSocketState.connected
            }
        )
    }

    /**
     * Saves the whole settings, then re-emits this same item on success so the subject holds what
     * was written.
     */
    private fun ItemMainScreenSettings.mapObservable(): Single<ItemMainScreenSettings> {
        return appSettingsInteractor.setMainScreenSettings(deviceId, this.mapToDomain())
            .map { this }.uiScheduler()
    }

    private fun getCurrentSettings(): ItemMainScreenSettings? {
        return mainScreenSettings.getCurrentValue()
    }

    //Обработчики внешних коммандов

    fun setMainScreenWidget(item: ItemMainScreenModule, location: Int, offset: Int) {
        val mainScreenSettings = getCurrentSettings()
        mainScreenSettings?.let {
            val list = mainScreenSettings.modules.toMutableList()
            // Target slot, e.g. location 2 and offset -1 gives index 1. Out of range leaves the
            // order unchanged, but it is still saved.
            val newValueIndex = location + offset
            if (newValueIndex in list.indices) {
                // Removed by data-class equality before inserting, so the item is not left in the
                // list twice.
                list.remove(item)
                list.add(newValueIndex, item)
            }
            val newSettings = mainScreenSettings.copy(modules = list)
            disposableComponent.executeSingle(
                newSettings.mapObservable(),
                ID_SET_SETTINGS,
                this.mainScreenSettings::onSuccess,
                this::showLoadingError
            )
        }
    }

    fun setWidgetVisibility(item: ItemMainScreenModule) {
        val mainScreenSettings = getCurrentSettings()
        mainScreenSettings?.let {
            val list = mainScreenSettings.modules.toMutableList()
            // The item must equal an entry of the current list. Otherwise indexOf returns -1 and
            // the assignment throws.
            val index = list.indexOf(item)
            list[index] = item.copy(isEnabled = !item.isEnabled)
            val newSettings = mainScreenSettings.copy(modules = list)
            disposableComponent.executeSingle(
                newSettings.mapObservable(),
                ID_SET_SETTINGS,
                this.mainScreenSettings::onSuccess,
                this::showLoadingError
            )
        }
    }


    fun changeMapVisibility(isVisible: Boolean) {
        val newSettings = getCurrentSettings()?.copy(isMapVisible = isVisible)
        newSettings?.let {
            disposableComponent.executeSingle(
                it.mapObservable(),
                ID_SET_SETTINGS,
                mainScreenSettings::onSuccess,
                this::showLoadingError
            )
        }
    }

    fun changeScrollableUIState(isEnabled: Boolean) {
        val newSettings = getCurrentSettings()?.copy(isScrollableUiEnabled = isEnabled)
        newSettings?.let {
            disposableComponent.executeSingle(
                it.mapObservable(),
                ID_SET_SETTINGS,
                mainScreenSettings::onSuccess,
                this::showLoadingError
            )
        }
    }

    /**
     * A module's order is its list position, so the saved order matches the screen order, first
     * item order 0.
     */
    private fun ItemMainScreenSettings.mapToDomain(): MainScreenSettings {
        return MainScreenSettings(
            scrollableUIStatus = if (this.isScrollableUiEnabled) ScrollableUIStatus.ENABLED else ScrollableUIStatus.DISABLED,
            modulesList = this.modules.mapIndexed { index, module -> module.mapToDomain(index) },
            mapVisibility = this.isMapVisible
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
