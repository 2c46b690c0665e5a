/*
 * Accepts or declines a device's user agreement through the interactor and reports each result as
 * a UserAgreementState on userAgreement. Both methods build the same chain: log on subscribe, call
 * updateAgreement, switch to uiScheduler, then publish a success or failure state.
 */
package ru.bravania.app.feature.devices.agreement

import io.reactivex.Scheduler
import ru.bravania.app.feature.devices.ItemDeviceList
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.agreement.domain.AgreementInteractor

/**
 * Key passed to add by both accept and decline, so the two operations are registered under the
 * same id.
 */
private const val ID_UPDATE = 1

private const val TAG = "UserAgreementViewModel"

class UserAgreementViewModel(
    private val agreementInteractor: AgreementInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Gets one state for each finished call; failure states do not record which device failed.
     */
    val userAgreement: SingleLiveEvent<UserAgreementState> = SingleLiveEvent()

    /**
     * Принимает пользовательское соглашение
     *
     * При успешном завершении отправляет [UserAgreementState.Accepted]
     * в [userAgreement], при неудачном - [UserAgreementState.AcceptFailed]
     */
    fun accept(itemDevice: ItemDeviceList) {
        // updateAgreement gets true here and false in decline; observeOn comes before subscribe,
        // so the value is set on uiScheduler, and the complete and error logs also run there.
        add(ID_UPDATE,
            agreementInteractor.updateAgreement(itemDevice.id, true)
                .observeOn(uiScheduler)
                .doOnSubscribe { SLog.d(TAG, "[accept] deviceId: %s", itemDevice.id) }
                .doOnComplete { SLog.d(TAG, "[accept] completed[%s]", itemDevice.id) }
                .doOnError { SLog.e(TAG, "[accept] failed[%s]: %s", itemDevice.id, it) }
                .subscribe({
                    userAgreement.value = UserAgreementState.Accepted(itemDevice)
                }, {
                    // The error is only logged by doOnError; this state holds nothing about it.
                    userAgreement.value = UserAgreementState.AcceptFailed
                })
        )
    }

    /**
     * Отклоняет пользовательское соглашение
     *
     * При успешном завершении отправляет [UserAgreementState.Declined]
     * в [userAgreement], при неудачном - [UserAgreementState.DeclineFailed]
     */
    fun decline(itemDevice: ItemDeviceList) {
        // Same chain as accept, differing only in the false flag and the states published.
        add(ID_UPDATE,
            agreementInteractor.updateAgreement(itemDevice.id, false)
                .observeOn(uiScheduler)
                .doOnSubscribe { SLog.d(TAG, "[decline] deviceId: %s", itemDevice.id) }
                .doOnComplete { SLog.d(TAG, "[decline] completed[%s]", itemDevice.id) }
                .doOnError { SLog.e(TAG, "[decline] failed[%s]: %s", itemDevice.id, it) }
                .subscribe({
                    userAgreement.value = UserAgreementState.Declined(itemDevice)
                }, {
                    userAgreement.value = UserAgreementState.DeclineFailed
                })
        )
    }
}
