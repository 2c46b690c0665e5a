/*
 * Advice kinds, made Parcelable through @Parcelize so a type can be passed in a Bundle.
 */
package ru.bravania.app.inapppopup.advice.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AdviceType : Parcelable {
    SETUP_ACCESS,
    NONE
}
