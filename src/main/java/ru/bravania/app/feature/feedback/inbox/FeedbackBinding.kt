/*
 * Data binding adapters that style inbox text by a ticket's unread flag.
 */
package ru.bravania.app.feature.feedback.inbox

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.databinding.BindingAdapter
import ru.bravania.app.R

/**
 * Unread titles are bold, and read ones use the default typeface.
 */
@BindingAdapter(value = ["checkUnread"])
fun checkUnread(view: TextView, unread: Boolean) {
	val typeface = if (unread)
		Typeface.DEFAULT_BOLD
	else
		Typeface.DEFAULT
	view.typeface = typeface
}

@BindingAdapter(value = ["checkUnreadDesc"])
fun checkUnreadDesc(view: TextView, unread: Boolean) {
	val contextThemeWrapper = view.context
	val textAppearanceDescSmall = TypedValue()
	val textAppearanceAdditionalSmall = TypedValue()
	// Both theme attributes are resolved to style resource ids. Unread rows get the
	// additional-small appearance, and read rows get the description-small one.
	val theme = contextThemeWrapper.theme
	theme.resolveAttribute(R.attr.textAppearanceDescriptionSmall, textAppearanceDescSmall, true)
	theme.resolveAttribute(R.attr.textAppearanceAdditionalSmall, textAppearanceAdditionalSmall, true)
	view.setTextAppearance(if (unread) textAppearanceAdditionalSmall.resourceId else textAppearanceDescSmall.resourceId)
}
