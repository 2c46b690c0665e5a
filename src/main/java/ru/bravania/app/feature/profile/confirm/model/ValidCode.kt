/*
 * Singleton success result, parcelized as an object with a readable toString.
 */
package ru.bravania.app.feature.profile.confirm.model

import kotlinx.parcelize.Parcelize

@Parcelize
object ValidCode : ConfirmationCodeValidation() {
    override fun toString() = "ValidCode"
}
