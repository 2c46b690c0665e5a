/*
 * Design-system wrappers over the Compose foundation layouts. SLSurface is the only one with its
 * own logic: it picks a background from an explicit color or the theme's window brush, clips to
 * the shape, and gives its content the theme's primary text color. The other functions pass each
 * argument unchanged to Column, Row, Box, LazyColumn, FlowRow or HorizontalPager. SLSurface reads
 * LocalAppColors, which AppTheme provides, so its look follows the active light or dark palette.
 */
package ru.bravania.app.designsystem

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import ru.bravania.app.designsystem.theme.LocalAppColors

/**
 * Background surface of the design system. Without a color it draws the theme's window
 * background (a gradient); content gets the primary text color as its content color.
 */
@SLComposable
@Composable
fun SLSurface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color? = null,
    content: @Composable () -> Unit = {},
) {
    // Read during composition, so a change of theme colors recomposes the surface with the new
    // brush and text color.
    val colors = LocalAppColors.current
    // An explicit color wins over the theme. Both branches use the same shape, so the background's
    // outline matches the clip.
    val background = if (color != null) {
        Modifier.background(color = color, shape = shape)
    } else {
        Modifier.background(brush = colors.windowBackground, shape = shape)
    }
    // The clip comes before the background, so both the fill and the children are cut to the
    // shape. propagateMinConstraints hands the surface's minimum size to its content, so a single
    // child fills a surface that the modifier has sized.
    Box(
        modifier = modifier.clip(shape).then(background),
        propagateMinConstraints = true,
    ) {
        // This replaces any content color set by an outer provider, so text inside takes the
        // primary text color even on a custom background color.
        CompositionLocalProvider(LocalContentColor provides colors.primaryTextColor) {
            content()
        }
    }
}

/**
 * Each argument goes to Column unchanged, including the content lambda with its ColumnScope.
 */
@SLComposable
@Composable
fun SLColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        content = content,
    )
}

/**
 * Each argument goes to Row unchanged, including the content lambda with its RowScope.
 */
@SLComposable
@Composable
fun SLRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit = {},
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
        content = content,
    )
}

/**
 * Each argument goes to Box unchanged, so children stack in the order they are declared.
 */
@SLComposable
@Composable
fun SLBox(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.() -> Unit = {},
) {
    Box(
        modifier = modifier,
        contentAlignment = contentAlignment,
        content = content,
    )
}

/**
 * The default state is remembered inside this call. A caller that needs to read or restore the
 * scroll position should pass a hoisted state instead. The content is a plain LazyListScope
 * builder, not a composable, because items are declared and then composed lazily.
 */
@SLComposable
@Composable
fun SLLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    content: LazyListScope.() -> Unit,
) {
    // reverseLayout and userScrollEnabled are not exposed, so LazyColumn's defaults apply: items
    // run from the top and the user can scroll.
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        flingBehavior = flingBehavior,
        content = content,
    )
}

/**
 * FlowRow moves children onto a new line when the current one runs out of width.
 * verticalArrangement spaces those lines. The opt-in is there because FlowRow carries
 * ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@SLComposable
@Composable
fun SLFlowRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable FlowRowScope.() -> Unit,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalArrangement = verticalArrangement,
        content = content,
    )
}

/**
 * The page count and current page live in the caller's PagerState, and pageContent receives the
 * zero-based index of each page it composes. When userScrollEnabled is false, swipes are blocked,
 * but the state can still move pages in code.
 */
@OptIn(ExperimentalFoundationApi::class)
@SLComposable
@Composable
fun SLHorizontalPager(
    state: PagerState,
    modifier: Modifier = Modifier,
    userScrollEnabled: Boolean = true,
    pageContent: @Composable PagerScope.(page: Int) -> Unit,
) {
    HorizontalPager(
        state = state,
        modifier = modifier,
        userScrollEnabled = userScrollEnabled,
        pageContent = pageContent,
    )
}
