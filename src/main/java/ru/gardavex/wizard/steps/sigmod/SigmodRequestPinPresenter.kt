/*
 * Drives the request-pin wizard step. When a view attaches, it waits for the interactor's first
 * NodeSigmodRequestPin node, logs it, and shows that node's phone and cmd on the UI scheduler.
 * Stream errors are passed to view.showError. Typed or contact-picked phone numbers go back to the
 * interactor through applyPhone.
 */
package ru.gardavex.wizard.steps.sigmod

import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.support.BaseMvpPresenter
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeSigmodRequestPin

class SigmodRequestPinPresenter @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : BaseMvpPresenter<SigmodRequestPinView>() {

    override fun attachView(view: SigmodRequestPinView) {
        super.attachView(view)
        // Other node types are filtered out, and take(1) ends the stream after the first match, so
        // later nodes never refresh the screen.
        wizardInteractor.observeNode()
                .filter { it is NodeSigmodRequestPin }
                .map { it as NodeSigmodRequestPin }
                .take(1)
                .doOnNext { SLog.d(TAG, "[observeNode] node: %s", it) }
                .doOnError { SLog.e(TAG, "[observeNode] failed: %s", it) }
                .observeOn(uiScheduler)
                .subscribe({
                    showNode(it)
                }, view::showError)
                .let { add(it) }
    }

    fun applyPhone(phone: String) {
        wizardInteractor.applyPhone(phone)
    }

    private fun showNode(node: NodeSigmodRequestPin) {
        view.showPhone(node.phone)
        view.showCmd(node.cmd)
    }

    fun applyContact(phone: String) {
        applyPhone(phone)
        // The picked number is shown here directly, because the node stream no longer updates the
        // phone after its first item.
        view.showPhone(phone)
    }

    companion object {
        private val TAG = "SigmodSendPinPresenter"
    }
}
