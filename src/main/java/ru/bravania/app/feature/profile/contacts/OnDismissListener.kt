/*
 * Callback contract that receives the tag of a dismissed child dialog.
 */
package ru.bravania.app.feature.profile.contacts

interface OnDismissListener {
    fun onChildDialogDismiss(tag: String)
}
