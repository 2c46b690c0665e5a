/*
 * Shows the wizard's beacon password: after attachView, password nodes from the wizard's node
 * stream are logged, reduced to their password and delivered to the view on the UI scheduler,
 * while applyPassword sends user edits back to the interactor.
 */
package ru.gardavex.wizard.steps.beacon

import io.reactivex.Scheduler
import ru.bravania.app.support.BaseMvpPresenter
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeBeaconPassword
import javax.inject.Inject

class BeaconPassPresenter @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : BaseMvpPresenter<BeaconPassView>() {

    override fun attachView(view: BeaconPassView) {
        super.attachView(view)

        // Other node kinds are dropped silently. An error ends the stream and reaches
        // view.showError once. The subscription is handed to add.
        wizardInteractor.observeNode()
            .filter { it is NodeBeaconPassword }
            .map { it as NodeBeaconPassword }
            .doOnNext { SLog.d(TAG, "[observeNode] node: %s", it) }
            .doOnError { SLog.e(TAG, "[observeNode] failed: %s", it) }
            .map { it.pass }
            .observeOn(uiScheduler)
            .subscribe(view::showPassword, view::showError)
            .let(::add)

    }

    fun applyPassword(password: String) {
        wizardInteractor.applyPassword(password)
    }

    companion object {
        private const val TAG = "BeaconPassPresenter"
    }
}
