/*
 * Styles Material tabs for the app: SLTabRow lays out whatever SLTab items the caller emits on the
 * toolbar background, and each SLTab shows its label uppercased in the small additional type
 * style.
 */
package ru.bravania.app.designsystem

import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.designsystem.theme.LocalAppColors
import ru.bravania.app.designsystem.theme.LocalAppTypography

@SLComposable
@Composable
fun SLTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    tabs: @Composable () -> Unit,
) {
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        backgroundColor = LocalAppColors.current.toolbarBackgroundColor,
        contentColor = LocalAppColors.current.tabRowIndicatorColor,
        tabs = tabs
    )
}

@SLComposable
@Composable
fun SLTab(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        text = { SLText(text.uppercase(), LocalAppTypography.current.additionalSmall) },
    )
}

@Preview
@Composable
private fun SLTabRowPreview() {
    AppTheme {
        // SLTabRow does not set each tab's selected flag, so index 1 and the second tab's selected
        // = true must be kept in step by hand.
        SLTabRow(selectedTabIndex = 1) {
            SLTab(text = "Left tab", selected = false)
            SLTab(text = "Right tab", selected = true)
        }
    }
}
