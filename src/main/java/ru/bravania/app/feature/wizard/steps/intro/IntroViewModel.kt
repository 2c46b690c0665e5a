/*
 * Holds the intro step's selected action and whether the "here" option is offered. Construction
 * seeds both LiveData values, then starts two subscriptions passed to BaseViewModel's add: one
 * reads a feature config flag, and the other listens to wizard nodes and sends each NodeIntro
 * action through onTypeSelected. Because the UI also calls onTypeSelected, a user choice and a
 * node update follow the same path: the action goes to WizardInteractor and is then stored for the
 * view.
 */
package ru.bravania.app.feature.wizard.steps.intro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.wizard.steps.intro.model.NodeAction
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.featureconfig.domain.model.Feature
import ru.bravania.sdk.featureconfig.domain.model.FeatureConfig
import ru.bravania.sdk.featureconfig.domain.model.HereAvailable
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeIntro

class IntroViewModel(
    private val wizardInteractor: WizardInteractor,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Writable backing fields, exposed below only as read-only LiveData.
     */
    private val selectedActionInternal = MutableLiveData<NodeAction>()
    private val isHereAvailableInternal = MutableLiveData<Boolean>()

    val selectedAction: LiveData<NodeAction> = selectedActionInternal
    val isHereAvailable: LiveData<Boolean> = isHereAvailableInternal

    init {
        // Values are seeded before the streams start, so the view reads NONE and false until
        // something emits.
        selectedActionInternal.value = NodeAction.NONE
        isHereAvailableInternal.value = false
        getHereAvailable()
        observeNode()
    }

    private fun getHereAvailable() {
        val disposable = featureConfigInteractor.getFeatureConfig(FeatureConfig.HERE_AVAILABLE)
            .observeOn(uiScheduler)
            .subscribe({ feature: Feature ->
                val availableFeature = feature as? HereAvailable
                // A feature that is not HereAvailable makes the safe cast null and falls back to
                // false. Only HereAvailable with available = true shows the option.
                isHereAvailableInternal.value = availableFeature?.available ?: false
            }, {
                // A failed config lookup also yields false, which hides the option.
                isHereAvailableInternal.value = false
            })
        add(ID_GET_HERE_AVAILABLE, disposable)
    }

    private fun observeNode() {
        // Only NodeIntro emissions pass the filter, and each one's action is mapped to NodeAction
        // before the switch to uiScheduler.
        val disposable = wizardInteractor.observeNode()
            .filter { it is NodeIntro }
            .map { it as NodeIntro }
            .map { it.action }
            .map { it.mapToView() }
            .observeOn(uiScheduler)
            .subscribe { onTypeSelected(it) }
        add(ID_OBSERVE_NODE, disposable)
    }

    /**
     * applyAction runs before the LiveData update. Because observeNode feeds node actions back
     * here, each intro node emission also re-applies its action to the interactor.
     */
    fun onTypeSelected(nodeAction: NodeAction) {
        wizardInteractor.applyAction(nodeAction.mapToDomain())
        selectedActionInternal.value = nodeAction
    }

}

/**
 * Keys passed to add for the two subscriptions.
 */
private const val ID_OBSERVE_NODE = 1
private const val ID_GET_HERE_AVAILABLE = 2

/**
 * This maps domain actions to view actions one to one, and mapToDomain is its inverse. As an
 * expression, `when` must be exhaustive, so a new constant will not compile until both functions
 * map it.
 */
private fun NodeIntro.Action.mapToView() =
  when (this) {
    NodeIntro.Action.NONE -> NodeAction.NONE
    NodeIntro.Action.ADD_NEW_DEVICE -> NodeAction.ADD_NEW_DEVICE
    NodeIntro.Action.TRANSFER_DEVICE -> NodeAction.TRANSFER_DEVICE
    NodeIntro.Action.HERE -> NodeAction.HERE
  }

private fun NodeAction.mapToDomain() =
  when (this) {
    NodeAction.ADD_NEW_DEVICE -> NodeIntro.Action.ADD_NEW_DEVICE
    NodeAction.TRANSFER_DEVICE -> NodeIntro.Action.TRANSFER_DEVICE
    NodeAction.HERE -> NodeIntro.Action.HERE
    NodeAction.NONE -> NodeIntro.Action.NONE
  }
