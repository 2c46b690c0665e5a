/*
 * Holds ready-made composable lambdas as single shared values that build sample dialog content
 * from the design-system dialog and button components. The RowScope lambdas fill the buttons slot.
 * The two dialog lambdas read them by property reference only when they run, so each sample reuses
 * one shared button row.
 */
package ru.bravania.app.designsystem

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsDialog {
    /**
     * Both BoxScope lambdas have empty bodies, so invoking either emits no UI.
     */
    internal val `lambda-1`: @Composable
        BoxScope.() -> Unit =
        @Suppress("ktlint:standard:function-naming")
        { }

    internal val `lambda-2`: @Composable
        BoxScope.() -> Unit =
        @Suppress("ktlint:standard:function-naming")
        { }

    /**
     * Row of two text-style buttons with the same placeholder label, used as the buttons slot of
     * lambda-4.
     */
    internal val `lambda-3`: @Composable
        RowScope.() -> Unit =
        @Suppress("ktlint:standard:function-naming")
        {
            SLButton(text = "text", style = SLButtonStyle.TEXT)
            SLButton(text = "text", style = SLButtonStyle.TEXT)
        }

    internal val `lambda-4`: @Composable
        () -> Unit =
        @Suppress("ktlint:standard:function-naming")
        {
            // The title is left at its default here, unlike lambda-7, which sets one.
            SLDialogTitleMessageContent(
                message = "Hello",
                buttons = `lambda-3`,
            )
        }

    internal val `lambda-5`: @Composable
        () -> Unit =
        @Suppress("ktlint:standard:function-naming")
        {
            SLProgressDialogContent(text = "Please, wait")
        }

    /**
     * Cancel comes before Accept because the row lays out its children in call order.
     */
    internal val `lambda-6`: @Composable
        RowScope.() -> Unit =
        @Suppress("ktlint:standard:function-naming")
        {
            SLButton(text = "Cancel", style = SLButtonStyle.TEXT)
            SLButton(text = "Accept", style = SLButtonStyle.TEXT)
        }

    internal val `lambda-7`: @Composable
        () -> Unit =
        @Suppress("ktlint:standard:function-naming")
        {
            SLDialogTitleMessageContent(
                title = "Title",
                message = "Dialog message",
                buttons = `lambda-6`,
            )
        }
}
