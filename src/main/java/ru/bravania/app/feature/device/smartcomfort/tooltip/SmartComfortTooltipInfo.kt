/*
 * Turns the enabled smart comfort options into tooltip text. A group without a title puts each
 * option on its own line. A titled group becomes one line, built from a string template that holds
 * the title and its options joined by commas. In both cases an option with a modifier is rendered
 * through a template that takes its name and value, and a newline separates consecutive entries.
 */
package ru.bravania.app.feature.device.smartcomfort.tooltip

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemEnabledSmartComfortOption
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemEnabledSmartComfortOptionDefault
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemEnabledSmartComfortOptionWithModifier
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemEnabledSmartComfortOptions

fun Context.createSmartComfortTooltipInfo(info: List<ItemEnabledSmartComfortOptions>): SpannableStringBuilder =
    SpannableStringBuilder().apply {
        // Each group is split into its title and its option list. For example, [(null, [A, B]),
        // ("Seats", [C, D])] yields "A\nB\n" and then one line built from "Seats" and "C, D".
        info.forEachIndexed { index, (title, options) ->
            if (title == null) {
                options.forEachIndexed { i, smartComfortOptions ->
                    when (smartComfortOptions) {
                        is ItemEnabledSmartComfortOptionDefault -> append(
                            (options.getOrNull(i + 1) != null || info.getOrNull(index + 1) != null),
                            smartComfortOptions.name,
                        )
                        is ItemEnabledSmartComfortOptionWithModifier -> append(
                            (options.getOrNull(i + 1) != null || info.getOrNull(index + 1) != null),
                            getString(
                                R.string.smart_comfort_option_with_parameter,
                                smartComfortOptions.name,
                                smartComfortOptions.value
                            ),
                        )
                    }
                }
            } else {
                append(
                    (info.getOrNull(index + 1) != null),
                    getString(
                        R.string.smart_comfort_tooltip_grouped_items,
                        title,
                        createGroupedOptionsString(options, this@createSmartComfortTooltipInfo),
                    )
                )
            }
        }
    }

private fun Spannable.makeBold(text: String) {
    // Bolds the first occurrence of text in this spannable, covering exactly text.length
    // characters from where it starts.
    indexOf(text).let { start ->
        setSpan(StyleSpan(Typeface.BOLD), start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

private fun createGroupedOptionsString(
    options: List<ItemEnabledSmartComfortOption>,
    context: Context,
): String = options
    .mapNotNull { option ->
        when (option) {
            is ItemEnabledSmartComfortOptionDefault -> option.name
            is ItemEnabledSmartComfortOptionWithModifier -> context.getString(
                R.string.smart_comfort_option_with_parameter,
                option.name,
                option.value
            )
        }
    }
    .joinToString()

/**
 * Writes data and, only when hasNextItem is true, a line break after it, so the last entry ends
 * without one.
 */
private fun Appendable.append(hasNextItem: Boolean, data: String) {
    if (hasNextItem) {
        append(data).append('\n')
    } else {
        append(data)
    }
}
