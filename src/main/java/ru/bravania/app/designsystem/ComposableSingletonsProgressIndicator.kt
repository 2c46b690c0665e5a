/*
 * Keeps four shared composable lambdas that render the circular and linear progress indicators.
 * Each indicator appears in two forms: once with no argument and once with a fixed progress value.
 */
package ru.bravania.app.designsystem

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsProgressIndicator {
    internal val `lambda-1`: @Composable
        () -> Unit =
        @Suppress("ktlint:standard:function-naming")
        {
            // Called without progress, so the indicator falls back to its own default for that
            // parameter.
            SLCircularProgressIndicator()
        }

    internal val `lambda-2`: @Composable
        () -> Unit =
        @Suppress("ktlint:standard:function-naming")
        {
            // The linear sample in lambda-4 uses the same 0.4f, so both shapes show matching
            // progress.
            SLCircularProgressIndicator(progress = 0.4f)
        }

    internal val `lambda-3`: @Composable
        () -> Unit =
        @Suppress("ktlint:standard:function-naming")
        {
            SLLinearProgressIndicator()
        }

    internal val `lambda-4`: @Composable
        () -> Unit =
        @Suppress("ktlint:standard:function-naming")
        {
            SLLinearProgressIndicator(
                progress = 0.4f,
            )
        }
}
