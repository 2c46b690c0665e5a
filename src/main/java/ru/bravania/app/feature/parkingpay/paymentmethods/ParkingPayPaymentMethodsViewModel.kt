/*
 * Drives a parking-payment screen that shows the user's saved card, removes it, and starts linking
 * a new one. User info is reloaded on every resume. A device-state stream tracks whether a parking
 * session timer is running. Both feed updatePaymentMethodsMenu, which picks the menu state.
 * Removing a card is two-step: onRemoveCardClick only hides the card and parks it in
 * cardIdToDeleteInternal. applyChanges then deletes it on the server, and onBackPressed puts it
 * back on screen. Every request toggles inProgress and turns failures into onError.
 */
package ru.bravania.app.feature.parkingpay.paymentmethods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.parkingpay.exception.ParkingPayError
import ru.bravania.app.feature.parkingpay.exception.mapError
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator
import ru.bravania.app.feature.parkingpay.paymentmethods.model.ItemCardInfo
import ru.bravania.app.feature.parkingpay.paymentmethods.model.ItemCardInfoEmpty
import ru.bravania.app.feature.parkingpay.paymentmethods.model.ItemCardInfoImpl
import ru.bravania.app.feature.parkingpay.paymentmethods.model.ItemCardLinkUrlEmpty
import ru.bravania.app.feature.parkingpay.paymentmethods.model.ItemCardLinkUrlImpl
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.TimerEmpty
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.parkingpay.domain.model.UserAddInfo
import ru.bravania.sdk.parkingpay.domain.model.UserInfo
import ru.bravania.sdk.parkingpay.domain.model.UserInfoHasDebt
import ru.bravania.sdk.parkingpay.domain.model.UserInfoReady
import ru.bravania.app.feature.parkingpay.paymentmethods.model.ItemCardLinkUrl
import ru.bravania.app.feature.parkingpay.paymentmethods.model.ItemCardType
import ru.bravania.sdk.parkingpay.domain.model.CardInfo
import ru.bravania.sdk.parkingpay.domain.model.CardLinkUrl
import ru.bravania.sdk.parkingpay.domain.model.CardLinkUrlEmpty
import ru.bravania.sdk.parkingpay.domain.model.CardLinkUrlImpl
import ru.bravania.sdk.parkingpay.domain.model.CardType

/**
 * Each subscription hops to uiScheduler before writing any LiveData, since results are set through
 * value assignment.
 */
class ParkingPayPaymentMethodsViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val navigator: ParkingPayFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val inProgressInternal = MutableLiveData<Boolean>(false)
    private val cardInfoInternal = MutableLiveData<ItemCardInfo>(ItemCardInfoEmpty)
    private val paymentMethodsMenuInternal = MutableLiveData<PaymentMethodsMenu>(PaymentMethodsMenu.UNKNOWN)
    /**
     * Holds the card the user removed but the server has not yet deleted; ItemCardInfoEmpty means
     * nothing is pending.
     */
    private val cardIdToDeleteInternal = MutableLiveData<ItemCardInfo>(ItemCardInfoEmpty)
    /**
     * True while the selected device's parkingPayTimer is anything other than TimerEmpty; only
     * listenState writes it.
     */
    private val sessionInProgressInternal = MutableLiveData<Boolean>(false)
    /**
     * Has no initial value, so it stays null until the first successful getUserInfo, and the menu
     * cannot leave UNKNOWN before then.
     */
    private val userInfoInternal = MutableLiveData<UserInfo>()

    val inProgress: LiveData<Boolean> = inProgressInternal
    val cardInfo: LiveData<ItemCardInfo> = cardInfoInternal
    val paymentMethodsMenu: LiveData<PaymentMethodsMenu> = paymentMethodsMenuInternal

    val onCardLinkUrlReceived = SingleLiveEvent<String>()
    val onError = SingleLiveEvent<ParkingPayError>()

    init {
        listenState()
    }

    /**
     * Ignores every state that is not StateSelected, and selected devices whose state is not
     * DeviceStateImpl. The subscription is registered under ID_STATE, so it is disposed with the
     * view model.
     */
    private fun listenState() {
        deviceInteractor
            .state
            .filter { it is StateSelected }
            .map { (it as StateSelected) }
            .observeOn(uiScheduler)
            .subscribe {
                val state = it.device.state
                if (state is DeviceStateImpl) {
                    sessionInProgressInternal.setDistinctValue(state.parkingPayTimer !is TimerEmpty)
                    // The menu is recomputed on every qualifying emission, even when the session
                    // flag did not change. This also replaces IN_EDIT_MODE if the user is editing
                    // at that moment.
                    updatePaymentMethodsMenu()
                }
            }
            .let { add(ID_STATE, it) }
    }

    /**
     * inProgress goes true on subscribe and back to false in doFinally, whether the request
     * succeeds or fails.
     */
    private fun getUserInfo() {
        parkingPayInteractor.getUserInfo()
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .observeOn(uiScheduler)
            .doOnSuccess { SLog.v("ParkingPayPaymentMethodsViewModel", "[getUserInfo] succeed: %s", it) }
            .doOnError { SLog.e("ParkingPayPaymentMethodsViewModel", "[getUserInfo] failed: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { userInfo ->
                    when (userInfo) {
                        is UserInfoReady -> cardInfoInternal.value = userInfo.cardInfo.mapToView()
                        is UserInfoHasDebt -> cardInfoInternal.value = userInfo.cardInfo.mapToView()
                        else -> Unit
                    }
                    // UserAddInfo and any other subtype leave the shown card untouched but are
                    // still stored, so the menu reflects them.
                    userInfoInternal.setDistinctValue(userInfo)
                    updatePaymentMethodsMenu()
                },
                { onError.value = it.mapError() }
            )
            .let { add(ID_GET_USER_INFO, it) }
    }

    /**
     * For example, Ready with a running session gives UNKNOWN, and Ready with no session gives
     * IDLE. HasDebt gives IDLE whatever the session, and UserAddInfo gives UNKNOWN. A null or
     * other value leaves the menu as it is.
     */
    private fun updatePaymentMethodsMenu() {
        when (userInfoInternal.value) {
            is UserInfoReady -> {
                // A session flag that was never set counts as no session.
                paymentMethodsMenuInternal.value = when (sessionInProgressInternal.value ?: false) {
                    true -> PaymentMethodsMenu.UNKNOWN
                    false -> PaymentMethodsMenu.IDLE
                }
            }
            is UserInfoHasDebt -> paymentMethodsMenuInternal.value = PaymentMethodsMenu.IDLE
            is UserAddInfo -> paymentMethodsMenuInternal.value = PaymentMethodsMenu.UNKNOWN
            else -> { }
        }
    }

    /**
     * Works only on the local view state and makes no server call. If no real card is shown,
     * nothing happens.
     */
    fun onRemoveCardClick() {
        when (val item = cardInfoInternal.value) {
            is ItemCardInfoImpl -> {
                cardIdToDeleteInternal.value = item
                cardInfoInternal.value = ItemCardInfoEmpty
            }
            else -> Unit
        }
    }

    /**
     * The domain URL is mapped to its view model before observeOn. A non-empty URL goes out once
     * through onCardLinkUrlReceived, while an empty one is only logged.
     */
    fun onLinkCardClick() {
        parkingPayInteractor.getCardLinkUrl()
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .map { it.mapToView() }
            .observeOn(uiScheduler)
            .doOnSuccess { SLog.v("ParkingPayPaymentMethodsViewModel", "[onLinkCardClick] succeed: %s", it) }
            .doOnError { SLog.e("ParkingPayPaymentMethodsViewModel", "[onLinkCardClick] failed: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { url ->
                    when (url) {
                        is ItemCardLinkUrlImpl -> onCardLinkUrlReceived.value = url.url
                        is ItemCardLinkUrlEmpty -> SLog.w("ParkingPayPaymentMethodsViewModel", "[onLinkCardClick] url is empty")
                    }
                },
                { onError.value = it.mapError() }
            )
            .let { add(ID_LINK_CARD, it) }
    }

    fun onEditClick() {
        paymentMethodsMenuInternal.value = PaymentMethodsMenu.IN_EDIT_MODE
    }

    /**
     * With a pending card, this deletes it by cardId. Without one, it just leaves edit mode by
     * setting IDLE. On failure, onError fires and the pending card and hidden state are kept.
     */
    fun applyChanges() {
        when (val item = cardIdToDeleteInternal.value) {
            is ItemCardInfoImpl -> parkingPayInteractor
                .deleteCard(item.cardId)
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .observeOn(uiScheduler)
                .doOnComplete { SLog.v("ParkingPayPaymentMethodsViewModel", "[applyChanges] completed") }
                .doOnError { SLog.e("ParkingPayPaymentMethodsViewModel", "[applyChanges] failed: %s", it) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe(
                    {
                        // UNKNOWN stays until the next user-info load or device-state emission
                        // recomputes the menu.
                        paymentMethodsMenuInternal.value = PaymentMethodsMenu.UNKNOWN
                        cardIdToDeleteInternal.value = ItemCardInfoEmpty
                        cardInfoInternal.value = ItemCardInfoEmpty
                    },
                    { onError.value = it.mapError() }
                )
                .let { add(ID_DELETE_CARD, it) }
            else -> paymentMethodsMenuInternal.value = PaymentMethodsMenu.IDLE
        }
    }

    /**
     * Reloads user info on every resume, so the card and menu reflect server changes made while
     * the screen was away.
     */
    fun onResume() {
        getUserInfo()
    }

    /**
     * Back in edit mode returns to IDLE. In any other state it navigates up.
     */
    fun onBackPressed() {
        when (paymentMethodsMenuInternal.value) {
            PaymentMethodsMenu.IN_EDIT_MODE -> paymentMethodsMenuInternal.value = PaymentMethodsMenu.IDLE
            else -> navigator.navigateUp()
        }
        // In both branches, a card removed but not yet applied is restored. For example, removing
        // card X and pressing back shows X again and clears the pending slot.
        when (cardIdToDeleteInternal.value) {
            is ItemCardInfoImpl -> {
                cardInfoInternal.value = cardIdToDeleteInternal.value
                cardIdToDeleteInternal.value = ItemCardInfoEmpty
            }
            else -> Unit
        }
    }
}

private const val TAG = "ParkingPayPaymentMethodsViewModel"

/**
 * These are keys passed to add, one per operation, so each subscription is tracked under its own
 * id.
 */
private const val ID_GET_USER_INFO = 1
private const val ID_DELETE_CARD = 2
private const val ID_LINK_CARD = 3
private const val ID_STATE = 4

/**
 * Copies cardId and lastDigits unchanged and converts only the card type.
 */
internal fun CardInfo.mapToView() = ItemCardInfoImpl(cardId, type.mapToView(), lastDigits)

/**
 * The when is exhaustive over CardType, so adding an enum constant without a branch here will not
 * compile.
 */
private fun CardType.mapToView() = when (this) {
    CardType.MIR -> ItemCardType.MIR
    CardType.VISA -> ItemCardType.VISA
    CardType.MASTER_CARD -> ItemCardType.MASTER_CARD
    CardType.OTHER -> ItemCardType.OTHER
}

/**
 * The when has no else branch, so every CardLinkUrl subtype needs a matching branch here.
 */
internal fun CardLinkUrl.mapToView(): ItemCardLinkUrl = when (this) {
    is CardLinkUrlImpl -> ItemCardLinkUrlImpl(url)
    is CardLinkUrlEmpty -> ItemCardLinkUrlEmpty
}
