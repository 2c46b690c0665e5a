/*
 * Sealed middle branch of UserInfo that groups cases such as UserInfoHasDebt and cannot itself be
 * built.
 */
package ru.bravania.sdk.parkingpay.domain.model

sealed class UserInfoFailed : UserInfo()
