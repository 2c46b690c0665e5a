/*
 * One phone row in the picker, where checked marks the chosen entry.
 */
package ru.bravania.app.feature.profile.twofactor

data class ItemTwoFactorPhone(val id: Long, val phone: String, var checked: Boolean)
