/*
 * Drives the wizard's type-selection step. On attach it subscribes to the interactor's node
 * stream, keeps only NodeType nodes, logs each type and hands it to the view on the UI scheduler.
 * The user's choice goes back through select to the interactor.
 */
package ru.gardavex.wizard.steps

import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.support.BaseMvpPresenter
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeType

class TypePresenter @Inject constructor(private val wizardInteractor: WizardInteractor,
                                        private val uiScheduler: Scheduler) : BaseMvpPresenter<TypeView>() {

    companion object {
        private const val TAG = "TypePresenter"
    }

    override fun attachView(view: TypeView) {
        super.attachView(view)
        val nodeFlowable = wizardInteractor
                .observeNode()
                .filter { it is NodeType }
                .map { it as NodeType }
                .map { it.type }
                .doOnNext { SLog.d(TAG, "[observeType] type: %s", it) }
                .doOnError { SLog.e(TAG, "[observeType] failed: %s", it) }
                .observeOn(uiScheduler)
        // A stream error is logged and then reaches showError; under Rx rules it also ends this
        // subscription, so later nodes are not shown.
        add(nodeFlowable.subscribe({ view.showType(it) }, { view.showError(it) }))
    }

    fun select(nodeType: NodeType.Type) {
        wizardInteractor.applyType(nodeType)
    }

}
