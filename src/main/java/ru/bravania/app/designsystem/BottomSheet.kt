/*
 * Draws themed bottom sheets: a standard sheet built on BottomSheetScaffold and a modal one built
 * on ModalBottomSheet. Both take shape and colours from the app theme locals, turn off Material's
 * own drag handle and pass their body to SLBottomSheetContent. That shared content draws a custom
 * handle, then an optional title, then the caller's content. The file-wide opt-in is needed
 * because these Material3 sheet APIs are experimental.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ru.bravania.app.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.designsystem.theme.LocalAppColors
import ru.bravania.app.designsystem.theme.LocalAppShapes
import ru.bravania.app.designsystem.theme.LocalAppTypography

/**
 * Bottom sheet
 */
@SLComposable
@Composable
fun SLBottomSheet(
    modifier: Modifier = Modifier,
    state: SheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Hidden,
        skipHiddenState = false
    ),
    title: String? = null,
    sheetContent: @Composable ColumnScope.() -> Unit = {}
) {
    // The default state starts Hidden with skipHiddenState false, so the sheet starts hidden and
    // can be hidden again later. The scaffold body is empty and its container is transparent, so
    // whatever is drawn behind the scaffold shows through and only the sheet is visible.
    BottomSheetScaffold(
        scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = state),
        modifier = modifier,
        sheetShape = LocalAppShapes.current.bottomSheet,
        sheetContent = {
            // Bottom sheet
            SLBottomSheetContent(
                title = title,
                sheetContent = sheetContent
            )
        },
        sheetContainerColor = LocalAppColors.current.bottomSheetBackgroundColor,
        sheetDragHandle = null,
        // Content behind bottom sheet
        containerColor = Color.Transparent
    ) {}
}

/**
 * Bottom sheet
 */
@SLComposable
@Composable
fun SLModalBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    title: String? = null,
    onDismissRequest: () -> Unit = {},
    sheetContent: @Composable ColumnScope.() -> Unit = {}
) {
    // The default state sets skipPartiallyExpanded, so the sheet opens straight to full height.
    // onDismissRequest fires when the scrim is tapped or back is pressed. The default does
    // nothing, so the caller must remove the sheet in that callback.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        shape = LocalAppShapes.current.bottomSheet,
        containerColor = LocalAppColors.current.bottomSheetBackgroundColor,
        dragHandle = null,
        content = {
            SLBottomSheetContent(
                title = title,
                sheetContent = sheetContent
            )
        }
    )
}

/**
 * Bottom sheet content
 */
@SLComposable
@Composable
private fun SLBottomSheetContent(
    title: String?,
    sheetContent: @Composable (ColumnScope.() -> Unit) = {}
) {
    // spacedBy puts 16dp between the handle, the title and the caller's content. The title's own
    // 16dp bottom padding adds to that gap, so the title sits 32dp above the content.
    SLColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Drag handle
        SLBottomSheetDragHandle(
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        // When title is null, only the handle and the caller's content are laid out, with one 16dp
        // gap between them.
        title?.let {
            SLText(
                text = title,
                style = LocalAppTypography.current.bottomSheetTitle,
                modifier = Modifier.padding(bottom = 16.dp)
            )
        }

        // Runs in the column's scope, so callers can use ColumnScope modifiers such as align.
        sheetContent()
    }
}

/**
 * Drag handle
 */
@SLComposable
@Composable
fun SLBottomSheetDragHandle(
    modifier: Modifier = Modifier
) {
    // Makes a 48 by 4 dp bar. Clipping comes before background, so the colour fills only the
    // dragHandle shape.
    Box(
        modifier = modifier
            .size(width = 48.dp, height = 4.dp)
            .clip(LocalAppShapes.current.dragHandle)
            .background(LocalAppColors.current.bottomSheetDragHandleColor)
    )
}

/**
 * Previews
 */

@Composable
@PreviewLightDark
private fun SLBottomSheetPreview() {
    // Each preview is wrapped in AppTheme because these composables read the LocalApp colour,
    // shape and typography locals.
    AppTheme {
        SLBottomSheet()
    }
}

@Composable
@PreviewLightDark
private fun SLModalBottomSheetPreview() {
    AppTheme {
        SLModalBottomSheet()
    }
}

@Composable
@PreviewLightDark
private fun SLBottomSheetDragHandlePreview() {
    AppTheme {
        SLBottomSheetDragHandle()
    }
}
