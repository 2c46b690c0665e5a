/*
 * Decides asynchronously whether the spotlight may be shown, for the device screen only. check
 * takes the first spotlight credentials, subscribes once to the interactor's device-screen stream
 * and keeps that subscription under one id in a Disposables holder, which dispose releases. The
 * verdict reaches the result callback on the UI scheduler.
 */
package ru.bravania.app.inapppopup.spotlight

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor
import ru.gardavex.sdk.spotlight.domain.model.SpotlightScreens
import ru.gardavex.sdk.spotlight.domain.model.SpotlightStepImpl
import ru.gardavex.sdk.spotlight.domain.model.SpotlightStepType
import ru.bravania.app.inapppopup.model.AdditionalCredentials
import ru.bravania.app.inapppopup.model.AvailabilityManager
import ru.bravania.app.inapppopup.model.SpotlightAdditionalCredentials
import ru.bravania.app.inapppopup.spotlight.model.ViewModelType
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.Disposables

private const val TAG = "SpotlightAvailabilityManager"
private const val ID_CHECK: Int = 1

class SpotlightAvailabilityManager(
        private val spotlightInteractor: SpotlightInteractor,
        private val uiScheduler: Scheduler,
) : AvailabilityManager {

    private val checkDisposables: Disposables = Disposables()

    override fun check(credentials: Array<AdditionalCredentials>, result: (available: Boolean) -> Unit) {
        // Every call registers under the same ID_CHECK key. first() throws NoSuchElementException
        // if the array holds no SpotlightAdditionalCredentials.
        checkDisposables.add(ID_CHECK, getNeedShowSpotlight(
                credentials = credentials.mapNotNull { it as? SpotlightAdditionalCredentials }.first(),
                result = result))
    }

    override fun dispose() {
        checkDisposables.release()
    }

    private fun getNeedShowSpotlight(credentials: SpotlightAdditionalCredentials, result: (Boolean) -> Unit): Disposable =
            when (val viewModelType = credentials.viewModelType) {
                // Only the first emission is used. singleOrError turns an empty stream into an
                // error, and then the callback is never invoked and only a log line is written.
                ViewModelType.DEVICE -> spotlightInteractor.observeSpotlightScreen(SpotlightScreens.DEVICE)
                        .take(1).singleOrError()
                        .map { item ->
                            item.step.let {
                                (it is SpotlightStepImpl && it.type.run {
                                    this != SpotlightStepType.UNKNOWN && this != SpotlightStepType.DISABLED
                                })
                            }
                        }
                        .observeOn(uiScheduler)
                        .subscribe({
                            result(it)
                        },
                                {
                                    SLog.e(TAG, "[getNeedShowSpotlight] failed: %s", it)
                                })
                else -> throw IllegalStateException("unexpected viewModelType: $viewModelType")
            }
}
