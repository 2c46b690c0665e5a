/*
 * A UserInfo case with no data, one shared instance that prints its name.
 */
package ru.bravania.sdk.parkingpay.domain.model

object UserAddInfo : UserInfo() {
    override fun toString(): String = "UserAddInfo"
}
