/*
 * A UserInfoFailed case that carries the user's CardInfo along with the debt state.
 */
package ru.bravania.sdk.parkingpay.domain.model

data class UserInfoHasDebt(
    val cardInfo: CardInfo
) : UserInfoFailed()
