/*
 * Drives the screen listing unpaid parking debts: it loads the debts, lets the user pay one or
 * re-check its status, and publishes the list, progress flags and errors through LiveData. Each of
 * the three requests maps domain DebtInfo and PaymentCheckStatus to view items, switches to
 * uiScheduler before subscribing, raises a progress flag on subscribe and lowers it in doFinally,
 * and ends in showDebtsOrNavigateToConfirmation. Pay and check results do not reload the list;
 * they patch the current debtItems value. As soon as the resulting list is empty, the navigator
 * opens payment confirmation with paymentData instead of showing it.
 */
package ru.bravania.app.feature.parkingpay.debt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentDTO
import ru.bravania.app.feature.parkingpay.debt.model.ItemDebtInfo
import ru.bravania.app.feature.parkingpay.debt.model.ItemPaymentStatus
import ru.bravania.app.feature.parkingpay.exception.ParkingPayError
import ru.bravania.app.feature.parkingpay.exception.mapError
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.app.feature.parkingpay.formatPrice
import ru.bravania.sdk.parkingpay.domain.model.DebtInfo
import ru.bravania.sdk.parkingpay.domain.model.PaymentCheckStatus

/**
 * ViewModel for screen with unpaid parking debts.
 */
class ParkingPayHasDebtViewModel(
    private val paymentData: ItemPaymentDTO,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val navigator: ParkingPayFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Shared by the resume load, payment and status check, so any of them can switch it on or off.
     */
    private val inProgressInternal = MutableLiveData(false)
    /**
     * Is there a process of loading, payment or status check of the debts
     */
    val inProgress: LiveData<Boolean> = inProgressInternal

    /**
     * Only the pull-to-refresh load drives this flag.
     */
    private val refreshingInternal = MutableLiveData(false)
    /**
     * Is there a process of debt list refreshing
     */
    val refreshing: LiveData<Boolean> = refreshingInternal

    /**
     * Starts empty and is only ever replaced with a non-empty list.
     */
    private val debtItemsInternal = MutableLiveData(listOf<ItemDebtInfo>())
    /**
     * List of unpaid debts
     */
    val debtItems: LiveData<List<ItemDebtInfo>> = debtItemsInternal

    /**
     * Receives the mapped error from any of the three requests.
     */
    val onError = SingleLiveEvent<ParkingPayError>()

    fun onSettingsClick() = navigator.navigateToSettings()

    fun onHistoryClick() = navigator.navigateToPaymentHistory()

    fun onPayDebtClick(item: ItemDebtInfo) = payDebt(item.paymentId)

    fun onCheckPaymentStatusClick(item: ItemDebtInfo) = checkDebtPayment(item.paymentId)

    /**
     * The publisher argument decides which flag shows progress for the same load.
     */
    fun onRefresh() = getDebts(publisher = refreshingInternal)

    fun onResume() = getDebts(publisher = inProgressInternal)

    fun onPaymentMethodsClick() = navigator.navigateToPaymentMethods()

    /**
     * The publisher goes true on subscribe and false in doFinally, which runs after success, error
     * or disposal.
     */
    private fun getDebts(publisher: MutableLiveData<Boolean>) {
        add(
            ID_GET_DEBTS,
            parkingPayInteractor.getDebtInfo()
                .doOnSubscribe { publisher.setDistinctValue(true) }
                .map { it.mapToView() }
                .observeOn(uiScheduler)
                .doOnSuccess { SLog.v("ParkingPayHasDebtViewModel", "[getDebts] succeed: %s", it) }
                .doOnError { SLog.e("ParkingPayHasDebtViewModel", "[getDebts] failed: %s", it) }
                .doFinally { publisher.setDistinctValue(false) }
                .subscribe(
                    ::showDebtsOrNavigateToConfirmation,
                    { onError.value = it.mapError() }
                )
        )
    }

    /**
     * The payment Completable is followed by a status check of the same payment id, so the item is
     * updated with its post-payment status. Both map steps run before observeOn, not on
     * uiScheduler.
     */
    private fun payDebt(paymentId: Long) {
        add(
            ID_PAY_DEBT,
            parkingPayInteractor.payDebt(paymentId)
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .andThen(parkingPayInteractor.checkDebtPayment(paymentId))
                .map { it.mapToView() }
                .map { status -> createUpdatedDebtItems(status, paymentId) }
                .observeOn(uiScheduler)
                .doOnSuccess { SLog.v("ParkingPayHasDebtViewModel", "[onPayDebtClick] succeed: %s", it) }
                .doOnError { SLog.e("ParkingPayHasDebtViewModel", "[onPayDebtClick] failed: %s", it) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe(
                    ::showDebtsOrNavigateToConfirmation,
                    { onError.value = it.mapError() }
                )
        )
    }

    /**
     * Same flow as payDebt without the payment step.
     */
    private fun checkDebtPayment(paymentId: Long) {
        add(
            ID_CHECK_PAYMENT_STATUS,
            parkingPayInteractor.checkDebtPayment(paymentId)
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .map { it.mapToView() }
                .map { status -> createUpdatedDebtItems(status, paymentId) }
                .observeOn(uiScheduler)
                .doOnSuccess { SLog.v("ParkingPayHasDebtViewModel", "[checkDebtPayment] succeed: %s", it) }
                .doOnError { SLog.e("ParkingPayHasDebtViewModel", "[checkDebtPayment] failed: %s", it) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe(
                    ::showDebtsOrNavigateToConfirmation,
                    { onError.value = it.mapError() }
                )
        )
    }

    /**
     * Rebuilds the shown list around one item. For ids [1, 2] and paymentId 2, DECLINED gives [1,
     * 2 as DECLINED] and PAID gives [1]. Other items pass through unchanged. If debtItems is still
     * empty, the result is empty too, which leads to the confirmation screen.
     */
    private fun createUpdatedDebtItems(newStatus: ItemPaymentStatus, paymentId: Long) =
        debtItemsInternal.value.orEmpty()
            .mapNotNull { item ->
                if (item.paymentId == paymentId) {
                    when (newStatus) {
                        /* Payment process is done, so this item should be removed from list.
                           If it is the last unpaid debt, the payment confirmation is shown */
                        ItemPaymentStatus.PAID, ItemPaymentStatus.DELETED -> null
                        else -> item.copy(paymentStatus = newStatus)
                    }
                } else {
                    item
                }
            }

    private fun showDebtsOrNavigateToConfirmation(listOfDebts: List<ItemDebtInfo>) {
        // On an empty list debtItemsInternal keeps its previous value.
        if (listOfDebts.isEmpty()) {
            // navigate to payment confirmation, because list of debts is empty
            navigator.navigateToPaymentConfirmation(paymentData)
        } else {
            // show the list of debts
            debtItemsInternal.value = listOfDebts
        }
    }
}

private const val TAG = "ParkingPayHasDebtViewModel"

/**
 * Passed to add, one per request kind.
 */
private const val ID_GET_DEBTS = 1
private const val ID_PAY_DEBT = 2
private const val ID_CHECK_PAYMENT_STATUS = 3

private fun List<DebtInfo>.mapToView() = map { it.mapToView() }

/**
 * The amount becomes a display string through formatPrice.
 */
private fun DebtInfo.mapToView() = ItemDebtInfo(paymentId, amount.formatPrice(), status.mapToView())

/**
 * Used as an expression without else, so every PaymentCheckStatus value must be matched for this
 * to compile.
 */
private fun PaymentCheckStatus.mapToView() = when (this) {
    PaymentCheckStatus.PAID -> ItemPaymentStatus.PAID
    PaymentCheckStatus.DEBT -> ItemPaymentStatus.DEBT
    PaymentCheckStatus.IN_PROGRESS -> ItemPaymentStatus.IN_PROGRESS
    PaymentCheckStatus.DECLINED -> ItemPaymentStatus.DECLINED
    PaymentCheckStatus.DELETED -> ItemPaymentStatus.DELETED
}
