/*
 * Keeps one shared composable lambda that shows the design-system image component loading a fixed
 * remote address passed as its model.
 */
package ru.bravania.app.designsystem

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsImage {
    internal val `lambda-1`: @Composable
        () -> Unit =
        @Suppress("ktlint:standard:function-naming")
        {
            SLImage(
                model = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQzTojBf4VJCGR4Z-QxG-7GozKDuWjCst6z6Q&s",
            )
        }
}
