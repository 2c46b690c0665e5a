/*
 * Parcelable sealed root for the results of checking a confirmation code.
 */
package ru.bravania.app.feature.profile.confirm.model

import android.os.Parcelable

sealed class ConfirmationCodeValidation : Parcelable
