/*
 * Normal state holding only the phone number, with data-class equality and toString.
 */
package ru.bravania.app.feature.profile.confirm.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmationStateNormal(
    val phoneNumber: String
): ConfirmationState()
