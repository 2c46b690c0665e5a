/*
 * Callbacks a parent fragment implements to receive the picker dialog's two choices.
 */
package ru.bravania.app.feature.profile.account.picker

interface ImagePickerListener{
    fun onPhotoPickerClick()
    fun onGalleryPickerClick()
}
