/*
 * Runs the beacon phone step of the wizard. When a view attaches, it subscribes to the
 * interactor's node stream, keeps only beacon-phone nodes, and pushes their phone number to the
 * view on the UI scheduler. A typed phone and a phone picked from contacts both go back through
 * the interactor.
 */
package ru.gardavex.wizard.steps.beacon

import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.support.BaseMvpPresenter
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeBeaconPhone

class BeaconPhonePresenter @Inject constructor(private val wizardInteractor: WizardInteractor,
                                               private val uiScheduler: Scheduler)
    : BaseMvpPresenter<BeaconPhoneView>() {

    override fun attachView(view: BeaconPhoneView) {
        super.attachView(view)

        // A stream error goes to showError. The disposable is handed to add so that the
        // subscription stays tied to the presenter.
        val disposable = wizardInteractor.observeNode()
                .doOnNext { SLog.d(TAG, "[attachView] next: %s", it) }
                .ofType(NodeBeaconPhone::class.java)
                .doOnNext { SLog.d(TAG, "[observeNode] node: %s", it) }
                .doOnError { SLog.e(TAG, "[observeNode] failed: %s", it) }
                .map { it.phone }
                .observeOn(uiScheduler)
                .subscribe({ view.showPhone(it) }, { view.showError(it) })

        add(disposable)
    }

    fun applyPhone(phone: String) {
        wizardInteractor.applyPhone(phone)
    }

    fun applyContact(phone: String) {
        wizardInteractor.applyPhone(phone)
        // Unlike applyPhone, this also shows the picked number right away instead of waiting for
        // the node stream to emit it.
        view.showPhone(phone)
    }

    companion object {
        private const val TAG = "BeaconPhonePresenter"
    }
}
