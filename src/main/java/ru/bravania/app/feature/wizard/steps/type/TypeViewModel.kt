/*
 * Holds the node-type selection for this wizard step. It mirrors the wizard's current node into
 * selectedType, forwards choices to WizardInteractor, and exposes vision availability from feature
 * config. Both Rx streams start in init and are observed on uiScheduler, so LiveData is written on
 * that thread. They are registered with BaseViewModel under distinct IDs. mapToView and
 * mapToDomain translate between the view and domain enums one-to-one.
 */
package ru.bravania.app.feature.wizard.steps.type

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import ru.bravania.app.feature.wizard.steps.type.model.NodeType
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeType as DomainNodeType

class TypeViewModel(
        private val wizardInteractor: WizardInteractor,
        private val featureConfigInteractor: FeatureConfigInteractor,
        private val uiScheduler: Scheduler

) : BaseViewModel() {
    val selectedType: LiveData<NodeType>
        get() = selectedTypeInternal

    private val selectedTypeInternal: MutableLiveData<NodeType> = MutableLiveData()

    val visionAvailable: LiveData<Boolean>
        get() = visionAvailableInternal

    private val visionAvailableInternal = MutableLiveData<Boolean>()

    /**
     * Defaults are set before subscribing, so observers see NONE and no vision until the streams
     * emit; errors only log and leave these values.
     */
    init {
        selectedTypeInternal.value = NodeType.NONE
        visionAvailableInternal.value = false
        checkVisionConfig()
        observeNode()
    }

    private fun checkVisionConfig() {
        add(
                ID_CHECK_VISION_CONFIG,
                featureConfigInteractor.getVisionConfig()
                        .observeOn(uiScheduler)
                        .subscribe(
                                { config ->
                                    visionAvailableInternal.setDistinctValue(config.available) },
                                {e -> SLog.e(TAG, "[checkVisionConfig] failed: %s", e)}
                        )
        )
    }

    private fun observeNode() {
        // Only emissions that are DomainNodeType pass. Their type is mapped to the view enum and
        // handed to onTypeSelected, which also sends it back through applyType.
        add(
                ID_OBSERVE_NODE,
                wizardInteractor.observeNode()
                        .filter { it is DomainNodeType }
                        .cast(DomainNodeType::class.java)
                        .map(DomainNodeType::type)
                        .map(::mapToView)
                        .observeOn(uiScheduler)
                        .subscribe(::onTypeSelected,
                                {e -> SLog.e(TAG, "[observeNode] failed: %s", e)})
        )
    }

    /**
     * Called by the view and by observeNode. For example, picking BEACON calls
     * applyType(Type.BEACON) and then sets selectedType to BEACON.
     */
    fun onTypeSelected(nodeType: NodeType) {
        wizardInteractor.applyType(mapToDomain(nodeType))
        selectedTypeInternal.value = nodeType
    }
}

/**
 * Exhaustive when over the domain enum, so a new domain value fails compilation here until it is
 * mapped; mapToDomain mirrors this.
 */
internal fun mapToView(type: DomainNodeType.Type): NodeType = when(type) {
    DomainNodeType.Type.NONE -> NodeType.NONE
    DomainNodeType.Type.BEACON -> NodeType.BEACON
    DomainNodeType.Type.SIGMOD -> NodeType.SIGMOD
    DomainNodeType.Type.REG_BLE -> NodeType.REG_BLE
    DomainNodeType.Type.VISION -> NodeType.VISION
}

internal fun mapToDomain(nodeType: NodeType): DomainNodeType.Type = when(nodeType) {
    NodeType.NONE -> DomainNodeType.Type.NONE
    NodeType.BEACON -> DomainNodeType.Type.BEACON
    NodeType.SIGMOD -> DomainNodeType.Type.SIGMOD
    NodeType.REG_BLE -> DomainNodeType.Type.REG_BLE
    NodeType.VISION -> DomainNodeType.Type.VISION
}

private const val TAG = "TypeViewModel"
/**
 * Distinct keys passed to add() for the two subscriptions started in init.
 */
private const val ID_OBSERVE_NODE = 1
private const val ID_CHECK_VISION_CONFIG = 2
