/*
 * Parcelable sealed root of the confirmation states, which branch into normal and error.
 */
package ru.bravania.app.feature.profile.confirm.model

import android.os.Parcelable

sealed class ConfirmationState : Parcelable
