/*
 * Callback for row clicks, which the picker dialog handles by selecting that phone.
 */
package ru.bravania.app.feature.profile.twofactor

interface PhoneListener {
    fun onItemClick(item: ItemTwoFactorPhone)
}
