/*
 * Rejected-code result carrying attemptsLeft, which accepts any Int, including zero or negatives.
 */
package ru.bravania.app.feature.profile.confirm.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class WrongCode(val attemptsLeft: Int): CodeInvalid()
