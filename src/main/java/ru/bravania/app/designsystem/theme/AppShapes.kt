/*
 * Groups the corner shapes for each kind of component into one value, publishes it through a
 * composition local, and supplies a default set of rounded and circular corners.
 */
package ru.bravania.app.designsystem.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

data class AppShapes(
    val bottomSheet: Shape,
    val button: Shape,
    val alert: Shape,
    val card: Shape,
    val listItem: Shape,
    val dragHandle: Shape,
    val textField: Shape,
    val chip: Shape,
    val content: Shape
)

/**
 * Reading this local with no provider above it throws, so a theme must provide an AppShapes before
 * any component reads it.
 */
val LocalAppShapes = staticCompositionLocalOf<AppShapes> {
    error("AppShapes not provided")
}

// Builds a fresh instance on every access.
val defaultAppShapes: AppShapes
    get() = AppShapes(
        bottomSheet = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        button = RoundedCornerShape(8.dp),
        alert = RoundedCornerShape(8.dp),
        card = RoundedCornerShape(8.dp),
        listItem = RoundedCornerShape(8.dp),
        dragHandle = CircleShape,
        textField = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp),
        chip = CircleShape,
        content = RoundedCornerShape(8.dp)
    )
