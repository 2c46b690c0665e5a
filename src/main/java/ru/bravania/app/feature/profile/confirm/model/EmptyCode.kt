/*
 * Invalid result for an empty code, whose toString reports EmptyCodeError.
 */
package ru.bravania.app.feature.profile.confirm.model

import kotlinx.parcelize.Parcelize

@Parcelize
object EmptyCode : CodeInvalid() {
    override fun toString() = "EmptyCodeError"
}
