/*
 * Immutable value holding a profile's name, surname, patronymic and company, all as non-null
 * strings.
 */
package ru.bravania.app.feature.profile.account

data class ItemProfile(
    val name: String,
    val surname: String,
    val patronymic: String,
    val company: String
)
