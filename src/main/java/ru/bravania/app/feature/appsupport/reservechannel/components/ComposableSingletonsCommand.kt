/*
 * Keeps two composable lambdas as single shared instances. The first draws Command for one sample
 * ItemCommandSingle, and the second places that first lambda inside SLSurface, so the sample row
 * appears on the design-system surface.
 */
package ru.bravania.app.feature.appsupport.reservechannel.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.bravania.app.designsystem.SLSurface
import ru.bravania.app.feature.appsupport.model.ItemCommandSingle

object `ComposableSingletons$CommandKt` {
    /**
     * The key is a fixed integer that identifies this lambda's group in composition. tracked =
     * false skips recording the composition scopes to invalidate if the block were replaced; the
     * block captures no outside values, so that tracking is not needed.
     */
    internal val `lambda$-929878722`: @Composable () -> Unit = composableLambdaInstance(
        key = -929878722,
        tracked = false,
        block = @Composable {
            Command(command = ItemCommandSingle(id = "11", command = "Command"))
        },
    ) as @Composable () -> Unit
    internal val `lambda$-1828364127`: @Composable () -> Unit = composableLambdaInstance(
        key = -1828364127,
        tracked = false,
        block = @Composable {
            // Reads the sibling property when it composes, so the surface draws the same shared
            // Command instance.
            SLSurface(
                content = `lambda$-929878722`,
            )
        },
    ) as @Composable () -> Unit
}
