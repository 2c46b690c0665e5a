/*
 * Private file-level constant with the same text as the dialog's transaction tag.
 */
@file:JvmName("ImagePickerDialogFragmentKt")

package ru.bravania.app.feature.profile.account.picker

private const val TAG = "ImagePickerDialogFragment"
