/*
 * Drives a security spotlight walkthrough: it first checks the device's current lock and starts
 * watching spotlight steps only when the lock is disabled. Screen-lock and unauthorized-control
 * steps are mapped to view items, resolved to an on-screen target and published through start. Any
 * other step type emits finish. If a lock is set, the spotlight is skipped and finish is emitted
 * instead. Next and skip taps are forwarded to the spotlight interactor, and every subscription
 * observes on the injected UI scheduler and is registered with the base view model under a numeric
 * id.
 */
package ru.bravania.app.inapppopup.spotlight.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor
import ru.gardavex.sdk.spotlight.domain.model.SpotlightStepType
import ru.bravania.app.inapppopup.spotlight.anchormanager.SpotlightTargetAnchorManager
import ru.bravania.app.inapppopup.spotlight.mapper.mapToView
import ru.bravania.app.inapppopup.spotlight.model.ItemSpotlightStep
import ru.bravania.app.inapppopup.spotlight.model.ItemSpotlightStepImpl
import ru.bravania.app.inapppopup.spotlight.model.TargetInfo
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.security.domain.model.LockDisabled

private const val TAG = "SecuritySpotlightViewModel"

/**
 * Keys passed to add, one for each kind of subscription this view model holds.
 */
private const val ID_OBSERVE_STEP = 1
private const val ID_GET_TARGET_INFO = 2
private const val ID_CHECK_LOCK = 3


class SecuritySpotlightViewModel(
    private val spotlightInteractor: SpotlightInteractor,
    private val securityInteractor: SecurityInteractor,
    private val spotlightTargetAnchorManager: SpotlightTargetAnchorManager,
    private val uiScheduler: Scheduler
) : BaseViewModel(), SpotlightViewModel {

    private val startInternal = MutableLiveData<TargetInfo>()
    override val start: LiveData<TargetInfo> = startInternal
    override val finish = SingleLiveEvent<Unit>()

    init {
        // Runs at construction, so the lock check starts at once, and step observation begins only
        // after it succeeds.
        checkLock()
    }

    private fun checkLock() {
        add(ID_CHECK_LOCK, securityInteractor.getCurrentLock()
            .observeOn(uiScheduler)
            .subscribe({ lock ->
                when (lock) {
                    is LockDisabled -> observeStep()
                    else -> {
                        // With any lock other than LockDisabled, the spotlight is skipped before
                        // finish fires.
                        spotlightInteractor.skip()
                        finish.call()
                    }
                }
            }, {
                // A failed check is only logged: neither start nor finish fires.
                SLog.e(TAG, "[checkLock] failed: %s", it)
            })
        )
    }

    private fun observeStep() {
        add(ID_OBSERVE_STEP, spotlightInteractor.observeSpotlightScreen()
            .observeOn(uiScheduler)
            .doOnNext { SLog.v(TAG, "[observeStep] step: %s", it) }
            .subscribe({ step ->
                when (step.type) {
                    // Only these two step types lead to a target lookup; every other type ends the
                    // spotlight.
                    SpotlightStepType.SCREEN_LOCK,
                    SpotlightStepType.UNAUTHORIZED_CONTROL -> getTargetInfo(mapToView(step))
                    else -> finish.call()
                }
            }, {
                SLog.e(TAG, "[observeStep] failed: %s", it)
            })
        )
    }

    private fun getTargetInfo(item: ItemSpotlightStep) {
        (item as? ItemSpotlightStepImpl)?.let {
            // Items that are not ItemSpotlightStepImpl fall through the safe cast and get no
            // lookup.
            add(ID_GET_TARGET_INFO, spotlightTargetAnchorManager.getTargetInfo(it)
                .observeOn(uiScheduler)
                .doOnSuccess { targetInfo -> SLog.v(TAG, "[getTargetInfo] targetInfo: %s", targetInfo) }
                .subscribe({
                    // Published through start, which exposes startInternal as read-only LiveData.
                    startInternal.setDistinctValue(it)
                }, {
                    SLog.e(TAG, "[getTargetInfo] failed: %s", it)
                })
            )
        }
    }

    /**
     * This only forwards the tap; start and finish change only from the step stream observed
     * above.
     */
    override fun onNextClick() {
        spotlightInteractor.next()
    }

    override fun onSkipClick() {
        spotlightInteractor.skip()
    }

}
