/*
 * Sealed root for user info states; its subclasses must stay in this package.
 */
package ru.bravania.sdk.parkingpay.domain.model

sealed class UserInfo
