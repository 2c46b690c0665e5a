/*
 * Shows a message's time as 24-hour hours and minutes for the feedbackChatTime binding attribute,
 * so 9:05 pm reads "21:05".
 */
package ru.bravania.app.feature.feedback.chat.ui

import android.widget.TextView
import androidx.databinding.BindingAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val dateFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())

@BindingAdapter("feedbackChatTime")
fun setFeedbackChatTime(view: TextView, date: Date) {
    view.text = date.let { dateFormatter.format(it) }
}
