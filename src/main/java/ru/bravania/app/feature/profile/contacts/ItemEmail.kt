/*
 * Email row; unlike ItemPhone, isAuthContact defaults to false when it is omitted.
 */
package ru.bravania.app.feature.profile.contacts

data class ItemEmail(
    override val id: Long,
    override val text: String,
    override val confirmed: Boolean,
    override val isAuthContact: Boolean = false
) : ItemContact()
