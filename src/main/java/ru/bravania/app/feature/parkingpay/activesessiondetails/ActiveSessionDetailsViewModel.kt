/*
 * Backs the active parking session details view. It loads the user info through the interactor and
 * exposes a progress flag and the card's last digits as LiveData. Failures are reported as one-off
 * error events, and payment method clicks are forwarded to the navigator.
 */
package ru.bravania.app.feature.parkingpay.activesessiondetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.parkingpay.ItemCardNumber
import ru.bravania.app.feature.parkingpay.ItemCardNumberEmpty
import ru.bravania.app.feature.parkingpay.ItemCardNumberImpl
import ru.bravania.app.feature.parkingpay.activesessiondetails.model.ActiveSessionDetailsData
import ru.bravania.app.feature.parkingpay.exception.ParkingPayError
import ru.bravania.app.feature.parkingpay.exception.mapError
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.parkingpay.domain.model.UserInfoReady

/**
 * Key under which the user info subscription is registered with the base view model.
 */
private const val ID_USER_INFO = 1

class ActiveSessionDetailsViewModel(
    val data: ActiveSessionDetailsData,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val navigator: ParkingPayFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Both start with defined values (false and the empty card item), so observers see something
     * before getUserInfo first runs.
     */
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val cardNumberInternal = MutableLiveData<ItemCardNumber>().apply { value = ItemCardNumberEmpty }

    val inProgress: LiveData<Boolean> = inProgressInternal
    val cardNumber: LiveData<ItemCardNumber> = cardNumberInternal
    val onError = SingleLiveEvent<ParkingPayError>()

    fun getUserInfo() {
        // The progress flag is raised on the calling thread as the request is subscribed. Because
        // doFinally sits after observeOn, the flag is cleared on uiScheduler once the call
        // succeeds, fails or is disposed.
        val disposable = parkingPayInteractor
            .getUserInfo()
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { info ->
                    if (info is UserInfoReady) {
                        // Any result other than UserInfoReady leaves the card number that is
                        // already shown unchanged.
                        cardNumberInternal.setDistinctValue(ItemCardNumberImpl(info.cardInfo.lastDigits))
                    }
                },
                { error -> onError.value = error.mapError() }
            )
        add(ID_USER_INFO, disposable)
    }

    fun onPaymentMethodClick() {
        navigator.navigateToPaymentMethods()
    }
}
