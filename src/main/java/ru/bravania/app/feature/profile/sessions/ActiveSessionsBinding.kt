/*
 * Data-binding adapters that fill a session row's title, description and date from an item. Each
 * shows its TextView only for an ItemActiveSessionImpl, and title and description also need a
 * non-null field. Any other item type hides the view and returns EMPTY instead of Unit.
 */
package ru.bravania.app.feature.profile.sessions

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import ru.bravania.app.feature.profile.sessions.model.ItemActiveSession
import ru.bravania.app.feature.profile.sessions.model.ItemActiveSessionImpl

@BindingAdapter("activeSessionTitle")
fun setActiveSessionTitle(view: TextView, item: ItemActiveSession): Any {
    // Visibility is decided first, so a null appName still reaches setText and leaves the view
    // GONE and blank.
    view.visibility = if (item is ItemActiveSessionImpl && item.appName != null) View.VISIBLE else View.GONE
    return if (item is ItemActiveSessionImpl) {
        view.text = item.appName
        Unit
    } else EMPTY
}

@BindingAdapter("activeSessionDesc")
fun setActiveSessionDesc(view: TextView, item: ItemActiveSession): Any {
    view.visibility = if (item is ItemActiveSessionImpl && item.ip != null) View.VISIBLE else View.GONE
    return if (item is ItemActiveSessionImpl) {
        view.text = item.ip
        Unit
    } else EMPTY
}

@BindingAdapter("activeSessionDate")
fun setActiveSessionDate(view: TextView, item: ItemActiveSession): Any {
    // There is no null check here, so an Impl item always makes the date view visible.
    view.visibility = if (item is ItemActiveSessionImpl) View.VISIBLE else View.GONE
    return if (item is ItemActiveSessionImpl) {
        view.text = item.createdDate
        Unit
    } else EMPTY
}
