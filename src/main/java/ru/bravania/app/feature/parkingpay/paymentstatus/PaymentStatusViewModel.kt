/*
 * Loads the user's info through the interactor and exposes to the fragment a progress flag, the
 * card's last digits as an item, and an error event. The flag is set for the whole load, and only
 * a ready result changes the card number.
 */
package ru.bravania.app.feature.parkingpay.paymentstatus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.parkingpay.ItemCardNumber
import ru.bravania.app.feature.parkingpay.ItemCardNumberEmpty
import ru.bravania.app.feature.parkingpay.ItemCardNumberImpl
import ru.bravania.app.feature.parkingpay.exception.ParkingPayError
import ru.bravania.app.feature.parkingpay.exception.mapError
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.parkingpay.domain.model.UserInfoReady

class PaymentStatusViewModel constructor(
    private val parkingPayInteractor: ParkingPayInteractor,
    private val navigator: ParkingPayFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Kept private and mutable; the fragment sees only the read-only LiveData below.
     */
    private val inProgressInternal = MutableLiveData<Boolean>()
    private val cardNumberInternal = MutableLiveData<ItemCardNumber>()

    /**
     * Gives both LiveData a value before anyone observes, so the layout starts with no progress
     * and an empty card item.
     */
    init {
        inProgressInternal.value = false
        cardNumberInternal.value = ItemCardNumberEmpty
    }

    val inProgress: LiveData<Boolean> = inProgressInternal
    val cardNumber: LiveData<ItemCardNumber> = cardNumberInternal

    /**
     * Receives the mapped errors from getUserInfo; the fragment shows a dialog for each one.
     */
    val onError = SingleLiveEvent<ParkingPayError>()


    fun getUserInfo() {
        parkingPayInteractor.getUserInfo()
            .doOnSubscribe {
                // Runs on subscription, before the scheduler switch below, so it runs on the
                // caller's thread.
                inProgressInternal.setDistinctValue(true)
            }
            .observeOn(uiScheduler)
            .doFinally {
                // Runs after the success or error handler, so progress ends after the card number
                // or error has been set; it also runs if the subscription is disposed.
                inProgressInternal.setDistinctValue(false)
            }
            .subscribe({ userInfo ->
                if (userInfo is UserInfoReady) {
                    cardNumberInternal.setDistinctValue(
                        ItemCardNumberImpl(
                            userInfo.cardInfo.lastDigits
                        )
                    )
                }
            }, { throwable ->
                onError.value = throwable.mapError()
            }).let { add(ID_USER_INFO, it) }

    }

    /**
     * Only forwards to the navigator; no state changes here.
     */
    fun onPaymentMethodClick() {
        navigator.navigateToPaymentMethods()
    }
}

/**
 * Key under which getUserInfo registers its subscription with the base view model.
 */
private const val ID_USER_INFO = 1
