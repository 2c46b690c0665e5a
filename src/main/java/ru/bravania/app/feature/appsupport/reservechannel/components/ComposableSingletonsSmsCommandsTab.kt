/*
 * Holds four composable lambdas for the SMS commands tab, each kept as a single instance. Two are
 * LazyItemScope blocks meant as list items. One shows the SMS commands description and the other
 * shows the command control instruction; both are padded by the 16dp dimension and set in
 * descriptionSmall. The third renders SmsCommandsTabContent with four sample ItemCommandSingle
 * rows. The fourth wraps that third lambda in SLSurface.
 */
package ru.bravania.app.feature.appsupport.reservechannel.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import ru.bravania.app.designsystem.SLSurface
import ru.bravania.app.designsystem.SLText
import ru.bravania.app.designsystem.theme.LocalAppTypography
import ru.bravania.app.feature.appsupport.R
import ru.bravania.app.feature.appsupport.model.ItemCommandSingle

object `ComposableSingletons$SmsCommandsTabKt` {
    /**
     * The LazyItemScope receiver means this block can only be invoked as lazy list item content,
     * for example inside an item block of a LazyColumn.
     */
    internal val `lambda$968857526`: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = 968857526,
        tracked = false,
        block = @Composable fun LazyItemScope.() {
            SLText(
                text = stringResource(R.string.sms_commands_desc),
                modifier = Modifier.padding(dimensionResource(ru.bravania.app.R.dimen.size_16dp)),
                style = LocalAppTypography.current.descriptionSmall,
            )
        },
    ) as @Composable LazyItemScope.() -> Unit
    /**
     * Same padding and style as the description item, but it shows the control-instruction string,
     * which the voice commands tab also uses.
     */
    internal val `lambda$-1685596705`: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = -1685596705,
        tracked = false,
        block = @Composable fun LazyItemScope.() {
            SLText(
                text = stringResource(R.string.cmd_control_instruction),
                modifier = Modifier.padding(dimensionResource(ru.bravania.app.R.dimen.size_16dp)),
                style = LocalAppTypography.current.descriptionSmall,
            )
        },
    ) as @Composable LazyItemScope.() -> Unit
    internal val `lambda$-1529874133`: @Composable () -> Unit = composableLambdaInstance(
        key = -1529874133,
        tracked = false,
        block = @Composable {
            SmsCommandsTabContent(
                data = listOf(
                    ItemCommandSingle(id = "11", command = "Command1"),
                    ItemCommandSingle(id = "12", command = "Command2"),
                    ItemCommandSingle(id = "13", command = "Command3"),
                    ItemCommandSingle(id = "14", command = "Command4"),
                ),
            )
        },
    ) as @Composable () -> Unit
    internal val `lambda$-545074776`: @Composable () -> Unit = composableLambdaInstance(
        key = -545074776,
        tracked = false,
        block = @Composable {
            SLSurface(
                content = `lambda$-1529874133`,
            )
        },
    ) as @Composable () -> Unit
}
