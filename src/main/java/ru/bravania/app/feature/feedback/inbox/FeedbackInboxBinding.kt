/*
 * Data binding adapters for the inbox list. They pass list data to the RecyclerView adapter, drive
 * the pull-to-refresh spinner and fill each ticket row's avatar, date, attachment icon and preview
 * text. The avatar, icon and text look only at the first element of the ticket's comments list,
 * and draft text takes priority over comments.
 */
package ru.bravania.app.feature.feedback.inbox

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.drawee.view.SimpleDraweeView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ru.bravania.app.feature.feedback.R
import ru.bravania.app.feature.feedback.model.ItemBotComment
import ru.bravania.app.feature.feedback.model.ItemComment
import ru.bravania.app.feature.feedback.model.ItemSupportComment
import ru.bravania.app.feature.feedback.model.ItemTicket
import ru.bravania.app.ui.adapter.BindableAdapter
import ru.bravania.app.util.DateUtil

private const val EMPTY_STRING: String = ""

/**
 * Lazy, so each pattern takes the default locale at first use and keeps it afterwards.
 */
private val todayFormatter: SimpleDateFormat by lazy {
	SimpleDateFormat("HH:mm", Locale.getDefault())
}

private val yearFormatter: SimpleDateFormat by lazy {
	SimpleDateFormat("EE, dd MMM", Locale.getDefault())
}

private val fullFormatDate: SimpleDateFormat by lazy {
	SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
}

@BindingAdapter(value = ["data"])
fun <T> setRecyclerViewProperties(recyclerView: RecyclerView, data: T) {
	(recyclerView.adapter as? BindableAdapter<T>)?.setData(data)
}

@BindingAdapter("refreshing")
fun setRefreshing(layout: SwipeRefreshLayout, refreshing: Boolean) {
	layout.isRefreshing = refreshing
}

@BindingAdapter(value = ["accountAvatar"])
fun setAvatar(imageView: SimpleDraweeView, ticket: ItemTicket) {
	// With no comments, the view keeps whatever image it already had.
	if (ticket.comments.isNotEmpty()) {
		val comment: ItemComment = ticket.comments.first()
		if (comment is ItemSupportComment || comment is ItemBotComment) {
			imageView.setImageResource(R.drawable.icon_chat)
		} else {
			imageView.setImageURI(ticket.avatarId)
		}
	}
}

@BindingAdapter(value = ["ticketDate"])
fun setTicketDate(view: TextView, updateDate: Date) {
	val date = Calendar.getInstance()
	date.time = updateDate
	// Checked in order: a time such as 09:05 for today, the yesterday string, a weekday and day
	// for this year, and otherwise the full dd.MM.yyyy date.
	view.text = when {
		DateUtil.isToday(updateDate) -> todayFormatter.format(updateDate)
		DateUtil.isYesterday(updateDate) -> view.context.getString(R.string.feedback_yesterday)
		DateUtil.isSameYear(updateDate) -> yearFormatter.format(updateDate)
		else -> fullFormatDate.format(updateDate)
	}
}

@BindingAdapter(value = ["inboxAttachmentVisibility"])
fun setInboxAttachmentVisibility(view: ImageView, ticket: ItemTicket) {
	view.visibility = when {
		// The icon also shows for a ticket with no draft text and no comments.
		ticket.draft.text.isEmpty() && ticket.comments.isEmpty() -> View.VISIBLE
		ticket.comments.firstOrNull()?.let { it.body.isEmpty() && it.attachments.isNotEmpty() } == true -> View.VISIBLE
		else -> View.GONE
	}
}

@BindingAdapter(value = ["inboxMessage"])
fun setInboxMessage(view: TextView, ticket: ItemTicket) {
	val firstComment = ticket.comments.firstOrNull()
	// The first match wins, so a draft beats a comment body, which beats the attachment
	// placeholder.
	view.text = when {
		ticket.draft.text.isNotEmpty() -> ticket.draft.text
		firstComment?.body?.isNotEmpty() == true -> firstComment.body
		firstComment?.attachments?.isNotEmpty() == true -> view.context.getString(R.string.inbox_attachment_message)
		else -> EMPTY_STRING
	}
}
