/*
 * Lets a parent learn that a child dialog, identified by its possibly null tag, closed.
 */
package ru.bravania.app.feature.profile.twofactor

interface OnDismissListener {
    fun onChildDialogDismiss(tag: String?)
}
