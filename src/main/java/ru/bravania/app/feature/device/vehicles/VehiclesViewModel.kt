/*
 * Drives a vehicle catalog screen for one device. It first refreshes a products hash, then loads
 * the whole catalog together with a resources-downloaded flag and the market base URL. The flat
 * catalog is cached as path/hash rows in catalog, and mapToScreen narrows it to the children of
 * one group id and picks the selected vehicle. Subgroup taps and characteristic changes reload the
 * catalog for another group, and shownGroupId lets back return to the root. Choosing a vehicle
 * writes its path and hash as a config, then navigates up to control.
 */
package ru.bravania.app.feature.device.vehicles

import ru.bravania.sdk.vehicles.domain.model.ItemGroup
import ru.bravania.sdk.vehicles.domain.model.ItemVehicle
import ru.bravania.sdk.vehicles.domain.model.VehicleCatalogItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.zipWith
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor
import ru.bravania.sdk.vehicles.domain.model.ItemSubgroup
import ru.bravania.sdk.vehicles.domain.model.VehicleConfig
import ru.bravania.sdk.vehicles.domain.model.VehicleConfigDefined
import ru.bravania.sdk.vehicles.domain.model.characteristicUrl
import ru.bravania.sdk.vehicles.domain.model.previewUrl

private const val ROOT_GROUP = "root"

private const val TAG = "VehiclesViewModel"

private const val ID_GET_CATALOG = 1
private const val ID_SET_CONFIG = 2
private const val ID_MARKET_LINK = 3
private const val ID_REFRESH_HASH = 3
private const val EMPTY = ""

/**
 * Turns catalog items into path/hash rows that onSelectVehicle searches later. A group uses its id
 * as the hash and is never flagged selected; a vehicle keeps its own hash and selected flag.
 */
private fun List<VehicleCatalogItem>.mapToCatalog() = this.map { item ->
    when (item) {
        is ItemGroup -> ItemCatalogAttr(
                path = item.path,
                hash = item.id,
                selected = false
        )
        is ItemVehicle -> ItemCatalogAttr(
                path = item.path,
                hash = item.hash,
                selected = item.selected
        )
    }
}

class VehiclesViewModel(
    private val deviceId: Long,
    private val vehiclesInteractor: VehiclesInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {
    private val catalogInternal = MutableLiveData<List<ItemCatalogAttr>>().apply { value = listOf() }
    private val screenInternal = MutableLiveData<Screen>().apply { value = EmptyScreen }
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val screenTypeInternal = MutableLiveData<ScreenType>()
    /**
     * Group id of the last screen shown; only the success handler of getCatalog sets it, so a
     * failed load leaves the previous value for onBackPressed.
     */
    private var shownGroupId: String? = null
    /**
     * Vehicle currently chosen on screen, set by mapToScreen; onSelectVehicle matches its id
     * against catalog paths.
     */
    private val selectedInternal = MutableLiveData<ItemUI>()
    private val previewItemUrlInternal = MutableLiveData<String>()
    private val marketButtonAvailableInternal = MutableLiveData<Boolean>().apply { value = false }
    private val marketBaseUrlInternal = MutableLiveData<String>()
    /**
     * True only when the chosen vehicle is the one the catalog marks selected and its resources
     * are not downloaded yet.
     */
    private val canLoadResourcesManuallyInternal =
        MutableLiveData<Boolean>().apply { value = false }

    val catalog: LiveData<List<ItemCatalogAttr>> = catalogInternal
    val screen: LiveData<Screen> = screenInternal
    val inProgress: LiveData<Boolean> = inProgressInternal
    val screenType: LiveData<ScreenType> = screenTypeInternal
    val previewItemUrl: LiveData<String> = previewItemUrlInternal
    val marketButtonAvailable: LiveData<Boolean> = marketButtonAvailableInternal
    val marketBaseUrl: LiveData<String> = marketBaseUrlInternal
    val canLoadResourcesManually: LiveData<Boolean> = canLoadResourcesManuallyInternal

    val onError = SingleLiveEvent<Throwable>()

    /**
     * Entry point. The hash refresh must complete before getRoot loads the root catalog and market
     * link; on failure the error goes to onError and nothing is loaded. inProgress is raised on
     * subscribe and cleared on completion or error.
     */
    fun updateCatalog() {
        add(ID_REFRESH_HASH, vehiclesInteractor.refreshProductsHash(deviceId)
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.value = true }
            .doOnSubscribe { SLog.d(TAG, "[updateCatalog] deviceId: %s", deviceId) }
            .doOnComplete { SLog.d(TAG, "[updateCatalog] complete") }
            .doOnError { SLog.e(TAG, "[updateCatalog] failed: %s", it) }
            .doOnTerminate { inProgressInternal.value = false }
            .subscribe(::getRoot, onError::postValue))
    }

    private fun getRoot() {
        getCatalog("root")
        getMarketLink()
    }

    /**
     * Fetches the full catalog and zips it with areResourcesDownloaded, so both must succeed
     * before anything is shown; groupId only decides which children mapToScreen keeps. When
     * selectedItem is given, it replaces the default first-vehicle selection.
     */
    private fun getCatalog(groupId: String, selectedItem: ItemUI? = null) {
        add(ID_GET_CATALOG, vehiclesInteractor.getCatalog(deviceId)
            .doOnSubscribe { inProgressInternal.value = true }
            .zipWith(vehiclesInteractor.areResourcesDownloaded(deviceId))
            .observeOn(uiScheduler)
            .doOnSubscribe { SLog.d(TAG, "[getCatalog] groupId: %s", groupId) }
            .map { (list, selectedVehicleResourcesDownloaded) ->
                val catalog: List<ItemCatalogAttr> = list.mapToCatalog()
                catalogInternal.value = catalog
                mapToScreen(
                    items = list,
                    selectedVehicleResourcesDownloaded = selectedVehicleResourcesDownloaded,
                    selectedVehiclePath = catalog.firstOrNull { it.selected }?.path.orEmpty(),
                    groupId = groupId,
                    selectedItem = selectedItem
                )
            }
            .doFinally { inProgressInternal.value = false }
            .doOnSuccess { SLog.d(TAG, "[getCatalog] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getCatalog] failed: %s", it) }
            .subscribe({
                screenInternal.value = it
                screenTypeInternal.value = it.type
                shownGroupId = groupId
            }, onError::postValue))
    }

    /**
     * A blank URL or any error leaves the market button hidden; on error marketBaseUrl keeps its
     * previous value.
     */
    private fun getMarketLink() {
        add(ID_MARKET_LINK, vehiclesInteractor.getMarketBaseUrl()
            .observeOn(uiScheduler)
            .doOnSubscribe { SLog.d(TAG, "[getMarketLink] no args") }
            .doOnSuccess { SLog.d(TAG, "[getMarketLink] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getMarketLink] failed: %s", it) }
            .subscribe({
                marketBaseUrlInternal.value = it
                marketButtonAvailableInternal.value = it.isNotBlank()
            }, { marketButtonAvailableInternal.value = false }))
    }

    fun onSubgroupClick(item: ItemSubgroupUI) {
        SLog.d(TAG, "[onSubgroupClick] item = %s", item)
        getCatalog(groupId = item.id)
    }

    fun onCharacteristicChanged(item: ItemVehicleUI) {
        // Reloads the same parent group and passes the tapped vehicle, so it stays selected
        // instead of the first vehicle.
        getCatalog(groupId = item.parent, selectedItem = item)
    }

    fun onManualResourcesDownloadClick() {
        navigator.navigateToManualResourcesDownload()
    }

    fun onBackPressed() {
        // From the characteristics list of a non-root group, back reloads the root groups and
        // market link instead of leaving the screen.
        if (screenType.value == ScreenType.CHARACTERISTICS && shownGroupId != ROOT_GROUP) getRoot()
        else navigator.navigateUp()
    }

    /**
     * Does nothing when no catalog row has a path equal to the chosen item's id, for example
     * before the first load.
     */
    fun onSelectVehicle() {
        catalog.value?.find { it.path == selectedInternal.value?.id }?.let {
            setConfig(VehicleConfigDefined(
                it.path,
                it.hash
            ))
        }
    }

    /**
     * On completion navigates up to control; on error stays on the screen and posts the error.
     */
    private fun setConfig(config: VehicleConfig) {
        add(ID_SET_CONFIG, vehiclesInteractor.setConfig(deviceId, config)
            .doOnSubscribe { inProgressInternal.value = true }
            .observeOn(uiScheduler)
            .doOnSubscribe { SLog.d(TAG, "[setConfig] config: %s", config) }
            .doOnComplete { SLog.d(TAG, "[setConfig] complete") }
            .doOnError { SLog.e(TAG, "[setConfig] failed: %s", it) }
            .doFinally { inProgressInternal.value = false }
            .subscribe(navigator::navigateUpToControl, onError::postValue))
    }

    /**
     * Builds the screen for one group. It keeps groups whose parentId is groupId and that have at
     * least one subgroup, plus vehicles whose parentId is groupId. As side effects it writes
     * previewItemUrl, selected and canLoadResourcesManually, so it must run on the UI scheduler.
     */
    private fun mapToScreen(
        items: List<VehicleCatalogItem>,
        selectedVehicleResourcesDownloaded: Boolean,
        selectedVehiclePath: String,
        groupId: String,
        selectedItem: ItemUI?
    ): Screen {
        var selected = selectedItem as? ItemVehicleUI
        val catalog = items.filter { item ->
            when (item) {
                is ItemGroup -> item.parentId == groupId && item.subgroups.isNotEmpty()
                is ItemVehicle -> item.parentId == groupId
            }
        }.map { item ->
            when (item) {
                is ItemGroup -> ItemGroupUI(
                    item.id,
                    item.previewUrl(),
                    item.path,
                    item.parentId,
                    item.title,
                    item.subgroups.map { subgroup: ItemSubgroup ->
                        ItemSubgroupUI(subgroup.id, subgroup.previewUrl(), subgroup.path, subgroup.title)
                    }
                )
                is ItemVehicle -> {
                    val vehicleUi = ItemVehicleUI(
                        item.path,
                        item.previewUrl(),
                        item.characteristicUrl(),
                        item.parentId,
                        item.path,
                        selected?.let { it.id == item.path } ?: true
                    )
                    // Without an explicit selection the first vehicle becomes the selected one
                    val current = selected ?: vehicleUi
                    selected = current
                    // Written once per vehicle, but after the first vehicle current is always the
                    // same item, so every write gives the same result; a group with no vehicles
                    // leaves the previous value.
                    canLoadResourcesManuallyInternal.value =
                        !selectedVehicleResourcesDownloaded && current.path == selectedVehiclePath
                    vehicleUi
                }
            }
        }
        // An empty list also yields CHARACTERISTICS, since all() is true when there are no
        // elements.
        val type = if (catalog.all { it !is ItemGroupUI })
            ScreenType.CHARACTERISTICS
        else ScreenType.GROUPS
        // With no vehicles and no selectedItem, this writes null into both previewItemUrl and
        // selected.
        previewItemUrlInternal.value = selected?.previewUrl
        selectedInternal.value = selected
        return ScreenItems(groupId, type, catalog)
    }

    companion object {
        private const val TAG = "VehiclesViewModel"
    }
}
