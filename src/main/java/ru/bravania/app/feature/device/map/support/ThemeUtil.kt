/*
 * Resolves the track color palettes from the current theme's attributes. getColor hands each
 * lookup to the getThemeColor extension on the context. getTrackColors builds a fresh 27-color
 * array from either the dark-map attributes or the regular ones. SectionsView reads these arrays
 * and cycles their colors across its sections by index.
 */
package ru.bravania.app.feature.device.map.support

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import ru.bravania.app.feature.device.R
import ru.bravania.lib.std.android.getThemeColor

/**
 * Holds only companion functions, which are called as ThemeUtil.getTrackColors without creating an
 * instance.
 */
internal class ThemeUtil {

    companion object {

        /**
         * Resolves one attribute of the context's theme to a color int; the context passed in
         * decides which theme, and so which values, are read.
         */
        @ColorInt
        fun getColor(context: Context, @AttrRes attr: Int): Int =
            context.getThemeColor(attr)

        /**
         * Nothing is cached, so each call resolves all 27 attributes again and returns a new
         * array; darkMap defaults to false, which selects the regular palette.
         */
        fun getTrackColors(context: Context, darkMap: Boolean = false): IntArray =
            if (darkMap) {
                // Entry i holds attribute number i + 1, so with SectionsView's modulo cycling,
                // section 27 wraps back to trackColorOnDarkMap1.
                intArrayOf(
                    getColor(context, R.attr.trackColorOnDarkMap1),
                    getColor(context, R.attr.trackColorOnDarkMap2),
                    getColor(context, R.attr.trackColorOnDarkMap3),
                    getColor(context, R.attr.trackColorOnDarkMap4),
                    getColor(context, R.attr.trackColorOnDarkMap5),
                    getColor(context, R.attr.trackColorOnDarkMap6),
                    getColor(context, R.attr.trackColorOnDarkMap7),
                    getColor(context, R.attr.trackColorOnDarkMap8),
                    getColor(context, R.attr.trackColorOnDarkMap9),
                    getColor(context, R.attr.trackColorOnDarkMap10),
                    getColor(context, R.attr.trackColorOnDarkMap11),
                    getColor(context, R.attr.trackColorOnDarkMap12),
                    getColor(context, R.attr.trackColorOnDarkMap13),
                    getColor(context, R.attr.trackColorOnDarkMap14),
                    getColor(context, R.attr.trackColorOnDarkMap15),
                    getColor(context, R.attr.trackColorOnDarkMap16),
                    getColor(context, R.attr.trackColorOnDarkMap17),
                    getColor(context, R.attr.trackColorOnDarkMap18),
                    getColor(context, R.attr.trackColorOnDarkMap19),
                    getColor(context, R.attr.trackColorOnDarkMap20),
                    getColor(context, R.attr.trackColorOnDarkMap21),
                    getColor(context, R.attr.trackColorOnDarkMap22),
                    getColor(context, R.attr.trackColorOnDarkMap23),
                    getColor(context, R.attr.trackColorOnDarkMap24),
                    getColor(context, R.attr.trackColorOnDarkMap25),
                    getColor(context, R.attr.trackColorOnDarkMap26),
                    getColor(context, R.attr.trackColorOnDarkMap27)
                )
            } else {
                // Same order and length as the dark list, so switching styles keeps each section
                // at the same palette position: section 3 gets trackColor4 here and
                // trackColorOnDarkMap4 on a dark map.
                intArrayOf(
                    getColor(context, R.attr.trackColor1),
                    getColor(context, R.attr.trackColor2),
                    getColor(context, R.attr.trackColor3),
                    getColor(context, R.attr.trackColor4),
                    getColor(context, R.attr.trackColor5),
                    getColor(context, R.attr.trackColor6),
                    getColor(context, R.attr.trackColor7),
                    getColor(context, R.attr.trackColor8),
                    getColor(context, R.attr.trackColor9),
                    getColor(context, R.attr.trackColor10),
                    getColor(context, R.attr.trackColor11),
                    getColor(context, R.attr.trackColor12),
                    getColor(context, R.attr.trackColor13),
                    getColor(context, R.attr.trackColor14),
                    getColor(context, R.attr.trackColor15),
                    getColor(context, R.attr.trackColor16),
                    getColor(context, R.attr.trackColor17),
                    getColor(context, R.attr.trackColor18),
                    getColor(context, R.attr.trackColor19),
                    getColor(context, R.attr.trackColor20),
                    getColor(context, R.attr.trackColor21),
                    getColor(context, R.attr.trackColor22),
                    getColor(context, R.attr.trackColor23),
                    getColor(context, R.attr.trackColor24),
                    getColor(context, R.attr.trackColor25),
                    getColor(context, R.attr.trackColor26),
                    getColor(context, R.attr.trackColor27)
                )
            }
    }

}
