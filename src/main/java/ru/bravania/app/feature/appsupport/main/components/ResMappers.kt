/*
 * Turns support-screen model values into what the UI shows: titles and descriptions become
 * localized strings, and icons become drawable resource ids. A Remote item carries a text id that
 * must match one of a fixed set of known ids. AppTour and ReserveChannel map straight to their own
 * resources. Anything unmatched yields null, so callers must handle a missing string or icon.
 */
package ru.bravania.app.feature.appsupport.main.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.bravania.app.feature.appsupport.R
import ru.bravania.app.feature.appsupport.model.ItemDescription
import ru.bravania.app.feature.appsupport.model.ItemIcon
import ru.bravania.app.feature.appsupport.model.ItemTitle

/**
 * This is composable because stringResource reads the current configuration. For example,
 * Remote("telegram_title") resolves to the telegram_title string, while a Remote with any other id
 * returns null.
 */
@Composable
internal fun ItemTitle.toTitleString(): String? =
    when (this) {
        is ItemTitle.Remote ->
            when (id) {
                "faq_title" -> stringResource(R.string.faq_title)
                "docs_title" -> stringResource(R.string.docs_title)
                "telegram_title" -> stringResource(R.string.telegram_title)
                else -> null
            }
        ItemTitle.AppTour -> stringResource(R.string.app_tour_title)
        ItemTitle.ReserveChannel -> stringResource(R.string.reserve_channel_title)
    }

/**
 * Works like toTitleString: Remote("docs_description") gives the docs_description string, and an
 * unknown id gives null.
 */
@Composable
internal fun ItemDescription.toDescriptionString(): String? =
    when (this) {
        is ItemDescription.Remote ->
            when (id) {
                "faq_desc" -> stringResource(R.string.faq_desc)
                "docs_description" -> stringResource(R.string.docs_description)
                "telegram_desc" -> stringResource(R.string.telegram_desc)
                else -> null
            }
        ItemDescription.AppTour -> stringResource(R.string.app_tour_desc)
        ItemDescription.ReserveChannel -> stringResource(R.string.reserve_channel_desc)
    }

/**
 * This is not composable, since it only returns ids and resolves no text. AppTour and
 * ReserveChannel get drawables, and every other icon gets null.
 */
internal fun ItemIcon.getIconRes() =
    when (this) {
        ItemIcon.AppTour -> R.drawable.ic_app_tour
        ItemIcon.ReserveChannel -> R.drawable.ic_reserve_channel
        else -> null
    }
