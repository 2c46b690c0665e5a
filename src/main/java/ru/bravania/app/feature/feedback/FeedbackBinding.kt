/*
 * Data-binding adapters style feedback text views by read state. An unread title is bold, and an
 * unread description switches to a different themed text appearance.
 */
package ru.bravania.app.feature.feedback

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView

import androidx.databinding.BindingAdapter

import ru.bravania.app.R

@BindingAdapter("checkUnread")
fun checkUnread(view: TextView, unread: Boolean) {
    view.typeface = if (unread) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
}

@BindingAdapter("checkUnreadDesc")
fun checkUnreadDesc(view: TextView, unread: Boolean) {
    val appThemeDescriptionSmallId = TypedValue()
    val appThemeAdditionalSmallId = TypedValue()
    val theme = view.context.theme
    // With resolveRefs set to true, resourceId holds the style that the current theme assigns to
    // each attribute.
    theme.resolveAttribute(R.attr.textAppearanceDescriptionSmall, appThemeDescriptionSmallId, true)
    theme.resolveAttribute(R.attr.textAppearanceAdditionalSmall, appThemeAdditionalSmallId, true)
    // Unread text uses the additional-small appearance, and read text uses description-small.
    view.setTextAppearance(if (unread) appThemeAdditionalSmallId.resourceId else appThemeDescriptionSmallId.resourceId)
}
