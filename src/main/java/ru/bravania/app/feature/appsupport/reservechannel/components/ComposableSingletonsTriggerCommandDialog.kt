/*
 * Keeps two composable lambdas as single instances. One shows TriggerCommandDialog for a sample
 * ItemCommandTrigger. The other fills the available space with SLSurface and draws the dialog
 * lambda inside it.
 */
package ru.bravania.app.feature.appsupport.reservechannel.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import ru.bravania.app.designsystem.SLSurface
import ru.bravania.app.feature.appsupport.model.ItemCommandTrigger

object `ComposableSingletons$TriggerCommandDialogKt` {
    internal val `lambda$1914188708`: @Composable () -> Unit = composableLambdaInstance(
        key = 1914188708,
        tracked = false,
        block = @Composable {
            TriggerCommandDialog(
                data = ItemCommandTrigger(
                    id = "11",
                    idSms = "10",
                    text = "Управление режимом охраны",
                    phone = "+79000000000",
                ),
            )
        },
    ) as @Composable () -> Unit
    internal val `lambda$-2101731001`: @Composable () -> Unit = composableLambdaInstance(
        key = -2101731001,
        tracked = false,
        block = @Composable {
            SLSurface(
                modifier = Modifier.fillMaxSize(),
                content = `lambda$1914188708`,
            )
        },
    ) as @Composable () -> Unit
}
