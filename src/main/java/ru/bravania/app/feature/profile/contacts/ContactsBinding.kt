/*
 * Data-binding adapter that shows a contact's status text only when the contact is confirmed.
 */
package ru.bravania.app.feature.profile.contacts

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("statusVisibility")
fun setStatusVisibility(textView: TextView, contact: ItemContact) = textView.apply {
    visibility = getVisibility(contact.confirmed)
}

/**
 * True gives VISIBLE and false gives GONE, so a hidden view takes no layout space.
 */
fun getVisibility(isVisible: Boolean) = when(isVisible) {
    true -> View.VISIBLE
    false -> View.GONE
}
