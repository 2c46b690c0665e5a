/*
 * Holds the color edit state for one geofence: a draft exposed as newGeofence and a color list in
 * which one item is marked selected. Color picks update both together; submit either creates the
 * geofence, updates it or, when an edited geofence is unchanged, just navigates back. Deletes and
 * saves run as Rx Completables observed on uiScheduler, toggling loading around them and turning
 * failures into one-shot EditGeofenceError events. Subscriptions are registered with
 * BaseViewModel.add under fixed ids.
 */
package ru.bravania.app.feature.device.settings.geofences.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Scheduler
import ru.gardavex.sdk.geofences.domain.GeofencesInteractor
import ru.gardavex.sdk.geofences.domain.model.Geofence
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.settings.geofences.mapper.toDomain
import ru.bravania.app.feature.device.settings.geofences.models.ItemColor
import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence
import ru.bravania.app.util.toHexColor
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.exception.SlnetGeofencesLimitReachedException
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent

private const val TAG = "EditGeofenceColorViewModel"

/**
 * Ids under which the delete and save subscriptions are passed to add.
 */
private const val ID_DELETE_GEOFENCE = 1
private const val ID_SAVE_GEOFENCE = 2

class EditGeofenceColorViewModel(
    private val deviceId: Long,
    private val currentGeofence: ItemGeofence?,
    newGeofenceDraft: ItemGeofence,
    availableColors: List<Int>,
    private val geofencesInteractor: GeofencesInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val newGeofenceInternal = MutableLiveData<ItemGeofence>().apply { value = newGeofenceDraft }
    private val colorsInternal = MutableLiveData<List<ItemColor>>().apply {
        // With no current geofence the first color is selected by default, e.g. [a, b, c] gives a
        // selected and b, c not.
        value = availableColors.mapIndexed { index, color -> ItemColor(color, index == 0) }
    }
    private val saveButtonEnabledInternal = MutableLiveData<Boolean>().apply { value = true }
    private val loadingInternal = MutableLiveData<Boolean>().apply { value = false }

    /**
     * True when an existing geofence is passed in; this decides update versus create and whether
     * unchanged submits skip the network.
     */
    val editing = currentGeofence != null
    val newGeofence: LiveData<ItemGeofence> = newGeofenceInternal
    val colors: LiveData<List<ItemColor>> = colorsInternal
    val saveButtonEnabled: LiveData<Boolean> = saveButtonEnabledInternal
    val loading: LiveData<Boolean> = loadingInternal
    val showDeleteDialog = SingleLiveEvent<Unit>()
    val showError = SingleLiveEvent<EditGeofenceError>()
    val clearPreview = SingleLiveEvent<Unit>()

    init {
        initSelectedColor()
    }

    private fun initSelectedColor() {
        // Selects the color whose hex form equals the stored color; if none matches, no item stays
        // selected, including the default first one.
        currentGeofence?.let { geofence ->
            colorsInternal.value = colorsInternal.value?.map { item ->
                item.copy(selected = item.intValue.toHexColor() == geofence.color)
            }
        }
    }

    fun onBackButtonClick() {
        navigator.navigateUp()
    }

    /**
     * E.g. picking b in [a selected, b, c] gives [a, b selected, c], and the draft copy gets b's
     * hex string, which also triggers a preview redraw.
     */
    fun onColorChanged(color: Int) {
        colorsInternal.value = colorsInternal.value?.map { item ->
            item.copy(selected = item.intValue == color)
        }
        newGeofenceInternal.value = newGeofenceInternal.value?.copy(color = color.toHexColor())
    }

    fun onDeleteButtonClick() {
        showDeleteDialog.call()
    }

    fun deleteGeofence() {
        // Does nothing when there is no current geofence or it has no id.
        currentGeofence?.id?.let { geofenceId ->
            add(
                ID_DELETE_GEOFENCE,
                geofencesInteractor.deleteGeofence(geofenceId)
                    .observeOn(uiScheduler)
                    .doOnSubscribe { loadingInternal.setDistinctValue(true) }
                    .doFinally { loadingInternal.setDistinctValue(false) }
                    .subscribe({
                        SLog.d(TAG, "[deleteGeofence] geofence removed")
                        // On success the screen returns to the geofence list rather than one step
                        // back.
                        navigator.navigateUpToGeofences()
                    }, { e ->
                        SLog.e(TAG, "[deleteGeofence] failed: %s", e)
                        showError.value = EditGeofenceError.FailedToDelete
                    })
            )
        }
    }

    fun onSubmitButtonClick() {
        when {
            // ItemGeofence is compared by value, so an edit that ends with the original color
            // skips saving and just leaves.
            editing && currentGeofence == newGeofenceInternal.value -> navigator.navigateUpToGeofences()
            else -> newGeofenceInternal.value?.let { geofence ->
                add(
                    ID_SAVE_GEOFENCE,
                    saveGeofence(geofence.toDomain(deviceId))
                        .observeOn(uiScheduler)
                        .doOnSubscribe {
                            loadingInternal.setDistinctValue(true)
                            // The save button stays disabled while a save runs, so repeated taps
                            // cannot start a second request before doFinally enables it again.
                            saveButtonEnabledInternal.setDistinctValue(false)
                        }
                        .doFinally {
                            loadingInternal.setDistinctValue(false)
                            saveButtonEnabledInternal.setDistinctValue(true)
                        }
                        .subscribe({
                            SLog.d(TAG, "[onSubmitButtonClick] geofence saved")
                            navigator.navigateUpToGeofences()
                        }, { e ->
                            SLog.e(TAG, "[onSubmitButtonClick] failed: %s", e)
                            // Only the limit-reached exception gets its own message; any other
                            // failure reports a generic save error.
                            showError.value = when (e) {
                                is SlnetGeofencesLimitReachedException -> EditGeofenceError.GeofencesLimitReached
                                else -> EditGeofenceError.FailedToSave
                            }
                        })
                )
            }
        }
    }

    /**
     * New geofences are created under the device id; existing ones are updated from the converted
     * domain model alone.
     */
    private fun saveGeofence(geofence: Geofence): Completable {
        return when {
            !editing -> geofencesInteractor.createGeofence(deviceId, geofence)
            else -> geofencesInteractor.updateGeofence(geofence)
        }
    }
}
