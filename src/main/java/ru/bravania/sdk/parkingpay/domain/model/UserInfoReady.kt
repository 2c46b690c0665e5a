/*
 * A UserInfo state that carries CardInfo and extends UserInfo directly, outside UserInfoFailed.
 */
package ru.bravania.sdk.parkingpay.domain.model

data class UserInfoReady(
    val cardInfo: CardInfo
) : UserInfo()
