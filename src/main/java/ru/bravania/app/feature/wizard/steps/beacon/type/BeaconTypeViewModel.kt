/*
 * Keeps the chosen beacon type in sync between the screen and the wizard interactor. On creation
 * the type defaults to NONE, and the view model subscribes to node changes. Each NodeBeaconType's
 * type is mapped to the view enum on the UI scheduler. Choices from the user and from the node
 * stream both go through onTypeSelected, which pushes the type to the interactor and updates the
 * LiveData.
 */
package ru.bravania.app.feature.wizard.steps.beacon.type

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import ru.bravania.app.feature.wizard.steps.beacon.type.model.BeaconType
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeBeaconType

private const val ID_OBSERVE_NODE = 1

internal class BeaconTypeViewModel(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val selectedTypeInternal = MutableLiveData<BeaconType>()
    /**
     * Exposed read-only so that only onTypeSelected changes the value.
     */
    private val selectedType: LiveData<BeaconType> = selectedTypeInternal

    init {
        selectedTypeInternal.value = BeaconType.NONE
        observeNode()
    }

    private fun observeNode() {
        add(ID_OBSERVE_NODE, wizardInteractor
            .observeNode()
            .filter { it is NodeBeaconType }
            .map { it as NodeBeaconType }
            .map { it.type }
            .map { it.mapToView() }
            .observeOn(uiScheduler)
            .subscribe { onTypeSelected(it) }
        )
    }

    /**
     * Also called for types arriving from the node stream, so applyBeaconType runs again with the
     * value the interactor just emitted.
     */
    fun onTypeSelected(beaconType: BeaconType) {
        wizardInteractor.applyBeaconType(beaconType.mapToDomain())
        selectedTypeInternal.value = beaconType
    }

    fun getSelectedType() = selectedType
}

/**
 * These one-to-one mappings between the domain and view enums are exhaustive, so a constant added
 * on either side must be added to both.
 */
private fun NodeBeaconType.Type.mapToView() = when (this) {
    NodeBeaconType.Type.NONE -> BeaconType.NONE
    NodeBeaconType.Type.M13 -> BeaconType.M13
    NodeBeaconType.Type.M15_M17 -> BeaconType.M15_M17
    NodeBeaconType.Type.M25 -> BeaconType.M25
}

private fun BeaconType.mapToDomain() = when (this) {
    BeaconType.NONE -> NodeBeaconType.Type.NONE
    BeaconType.M13 -> NodeBeaconType.Type.M13
    BeaconType.M15_M17 -> NodeBeaconType.Type.M15_M17
    BeaconType.M25 -> NodeBeaconType.Type.M25
}
