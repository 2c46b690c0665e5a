/*
 * Resolves attributes of the context's current theme into a color, a drawable or a resource id.
 * Each function follows references while resolving and throws IllegalStateException through
 * error() when the theme lacks the attribute.
 */
package ru.bravania.lib.std.android

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

/**
 * Возвращает цвет атрибута [attrResId] текущей темы
 */
fun Context.getThemeColor(@AttrRes attrResId: Int): Int {
    val typedValue = TypedValue()
    if (!theme.resolveAttribute(attrResId, typedValue, true)) {
        error("Cannot resolve attrResId: $attrResId")
    }
    // A non-zero resourceId means the attribute points to a color resource, such as a selector,
    // which is loaded by id. Zero means an inline color literal held in data.
    return if (typedValue.resourceId != 0) {
        ContextCompat.getColor(this, typedValue.resourceId)
    } else {
        typedValue.data
    }
}

fun Context.getThemeDrawable(@AttrRes attrResId: Int): Drawable? {
    val typedValue = TypedValue()
    if (!theme.resolveAttribute(attrResId, typedValue, true)) {
        error("Cannot resolve attrResId: $attrResId")
    }
    // Only a resource reference can give a drawable, so an inline value such as a raw color
    // returns null.
    return if (typedValue.resourceId != 0) {
        ContextCompat.getDrawable(this, typedValue.resourceId)
    } else {
        null
    }
}

fun Context.getThemeResId(@AttrRes attrResId: Int): Int {
    val typedValue = TypedValue()
    if (!theme.resolveAttribute(attrResId, typedValue, true)) {
        error("Cannot resolve attrResId: $attrResId")
    }
    // This is zero when the attribute holds an inline value rather than a resource.
    return typedValue.resourceId
}
