/*
 * Decides whether the access-setup advice popup may appear on the current screen. check reads the
 * current lock from the security interactor. On first use it stamps the stored advice with the
 * current time. showIfNeeded then requires the advice to be unshown, more than seven days past
 * that stamp, with no lock set and demo mode off. The first screen where all of these hold is
 * pinned in storage, so later checks answer true only there. The answer reaches the callback on
 * the UI scheduler, a true answer marks the popup status holder as shown, setAdviceShown records
 * the advice as shown, and dispose releases the pending subscription.
 */
package ru.bravania.app.inapppopup.advice

import io.reactivex.Scheduler
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.inapppopup.InAppPopupShowStatusHolder
import ru.bravania.app.inapppopup.advice.model.Advice
import ru.bravania.app.inapppopup.advice.model.AdviceFragmentIdEmpty
import ru.bravania.app.inapppopup.advice.model.AdviceFragmentIdImpl
import ru.bravania.app.inapppopup.advice.model.AdviceShowTimeEmpty
import ru.bravania.app.inapppopup.advice.model.AdviceShowTimeImpl
import ru.bravania.app.inapppopup.advice.model.AdviceType
import ru.bravania.app.inapppopup.model.AdditionalCredentials
import ru.bravania.app.inapppopup.model.AdviceAdditionalCredentials
import ru.bravania.app.inapppopup.model.AvailabilityManager
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.security.domain.model.Lock
import ru.bravania.sdk.security.domain.model.LockDisabled

class AdviceAvailabilityManager(
    private val securityInteractor: SecurityInteractor,
    private val demoManager: DemoManager,
    private val adviceStorage: AdviceStorage,
    private val timeProvider: TimeProvider,
    private val inAppPopupShowStatusHolder: InAppPopupShowStatusHolder,
    private val uiScheduler: Scheduler,
) : AvailabilityManager {

    /**
     * Fixed to the access-setup type; it selects which stored advice this manager reads and
     * writes.
     */
    val adviceType: AdviceType
        get() = AdviceType.SETUP_ACCESS

    /**
     * Holds the subscription made by check so that dispose can release it.
     */
    private val checkDisposables = Disposables()

    override fun check(credentials: Array<AdditionalCredentials>, result: (Boolean) -> Unit) {
        val getLockObservable = securityInteractor.getCurrentLock().map { lock ->
            val currentFragment = credentials.filterIsInstance<AdviceAdditionalCredentials>().first()
            var advice = adviceStorage.getAdvice(adviceType)
            // The first check starts the countdown: an empty show time is replaced by now and
            // saved, so the advice cannot show on that same call.
            if (advice.adviceShowTime is AdviceShowTimeEmpty) {
                advice = advice.copy(adviceShowTime = AdviceShowTimeImpl(timeProvider.now))
                adviceStorage.setAdvice(advice)
            }
            return@map showIfNeeded(advice, lock, currentFragment.currentFragmentId)
        }.observeOn(uiScheduler)

        // Every check is added under the same id; dispose releases what checkDisposables holds.
        checkDisposables.add(ID_CURRENT_LOCK, getLockObservable.subscribe({ showAdvice ->
            result.invoke(showAdvice)
            if (showAdvice) {
                inAppPopupShowStatusHolder.shownOnScreen = true
            }
        }, { e ->
            SLog.e(TAG, "[check] failed: %s", e)
        }))
    }

    override fun dispose() {
        checkDisposables.release()
    }

    /**
     * Returns true only when every condition holds and the pinned fragment id equals
     * currentFragmentId.
     */
    private fun showIfNeeded(advice: Advice, lock: Lock, currentFragmentId: Int): Boolean {

        // Example: stamped at t=0 and checked at 604800001 ms with LockDisabled and demo off gives
        // true; at exactly 604800000 ms the strict > gives false.
        val needToShowAdvice = !advice.shown &&
                advice.adviceShowTime is AdviceShowTimeImpl &&
                timeProvider.now - advice.adviceShowTime.timestamp > ADVICE_SHOW_INTERVAL &&
                lock is LockDisabled &&
                !demoManager.isDemoEnabled()

        // Pins the advice to the first fragment that qualifies and saves it, so later checks from
        // other fragments get false because the stored id no longer matches.
        val adviceWithCurrentFragment = if (needToShowAdvice && advice.adviceFragmentId is AdviceFragmentIdEmpty) {
            val adviceWithCurrentFragment = advice.copy(
                adviceFragmentId = AdviceFragmentIdImpl(currentFragmentId)
            )
            adviceStorage.setAdvice(adviceWithCurrentFragment)
            adviceWithCurrentFragment
        } else {
            advice
        }

        val needToShowAdviceOnCurrentFragment = needToShowAdvice &&
                adviceWithCurrentFragment.adviceFragmentId is AdviceFragmentIdImpl &&
                adviceWithCurrentFragment.adviceFragmentId.id == currentFragmentId
        return needToShowAdviceOnCurrentFragment
    }

    /**
     * Setting shown makes needToShowAdvice false from then on; the show time is also reset to now.
     */
    fun setAdviceShown() {
        val advice = adviceStorage.getAdvice(adviceType).copy(
            adviceShowTime = AdviceShowTimeImpl(timeProvider.now),
            shown = true
        )
        adviceStorage.setAdvice(advice)
    }
}

// interval between showing advice, in milliseconds (7 days)
private const val ADVICE_SHOW_INTERVAL = 7L * 24 * 60 * 60 * 1000
private const val ID_CURRENT_LOCK = 1
private const val TAG = "AdviceAvailabilityManager"
