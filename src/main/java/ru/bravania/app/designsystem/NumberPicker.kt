/*
 * Draws a vertical wheel that shows three rows of labels for the integers in a range, treats the
 * middle row as the selected value and reports it through onValueChange. A range of more than
 * three values is laid out over a million virtual rows that repeat the range, starting in a block
 * aligned to the range size near the middle, so the wheel can keep turning. Three effects share
 * one LazyListState: one maps the first visible index to a value, one pulls a stopped wheel back
 * to the middle block, and one scrolls to a value passed in from outside. The width comes from the
 * widest sampled label, and each row fades by its distance from the centre.
 */
package ru.bravania.app.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.designsystem.theme.localAppColors
import ru.bravania.app.designsystem.theme.localAppTypography
import kotlin.math.abs

/**
 * A stopped infinite wheel is moved back once its first visible index is more than this many range
 * lengths away from the base block.
 */
private const val RESET_THRESHOLD_MULTIPLIER = 5

private const val EMPTY_STRING = ""
/**
 * For ranges larger than this, only about this many labels are measured when sizing the width.
 */
private const val ELEMENTS_CHECK_LIMIT = 1000

private const val MIN_ITEMS_FOR_INFINITE = 3
private const val VISIBLE_ITEM_COUNT = MIN_ITEMS_FOR_INFINITE
private const val VIRTUAL_ITEM_COUNT = 1_000_000
private const val ALPHA_DISABLED = 0.5f
private const val ALPHA_ENABLED = 1f

@SLComposable
@Composable
fun SLNumberPicker(
    value: Int,
    range: IntRange,
    modifier: Modifier = Modifier,
    labelProvider: (Int) -> String = { it.toString() },
    onValueChange: (Int) -> Unit = {}
) {
    val lineHeight = 48.dp
    val pickerHeight = lineHeight * VISIBLE_ITEM_COUNT

    // Вычисление оптимальной ширины, учитывая ограничение выборки для больших диапазонов
    val textMeasurer = rememberTextMeasurer()
    val mediumStyle = localAppTypography.current.additionalMedium
    val density = LocalDensity.current
    // For a large range the labels are sampled, for example 0..99999 has count 100000 and step
    // 100, so 0, 100, … 99900 are checked plus 99999; the width is never less than one line
    // height.
    val pickerWidth = remember(range, labelProvider, mediumStyle, density) {
        val count = range.last - range.first + 1
        val labels = if (count <= ELEMENTS_CHECK_LIMIT) {
            range.asSequence().map(labelProvider)
        } else {
            // Проверяем выборку с шагом count / ELEMENTS_CHECK_LIMIT и последний элемент
            val step = count / ELEMENTS_CHECK_LIMIT
            val sampled = (range.first..range.last step step).asSequence().map(labelProvider)
            sampled + labelProvider(range.last)
        }

        // The label with the most characters is picked and measured, so glyph widths are not
        // compared; when no label is produced, the fallback constant is measured.
        val maxLabel = labels.maxByOrNull { it.length } ?: EMPTY_STRING
        val widthPx = textMeasurer.measure(text = maxLabel, style = mediumStyle).size.width
        val widthDp = with(density) { widthPx.toDp() }
        widthDp.coerceAtLeast(lineHeight)
    }

    val maxIndex = range.last - range.first
    val itemCount = maxIndex + 1
    // Only ranges with more than three values repeat; smaller ones scroll as a plain list from
    // first to last.
    val isInfinite = itemCount > MIN_ITEMS_FOR_INFINITE

    // Вычисляем центральный оффсет для бесшовного скролла
    val centerOffset = remember(itemCount, isInfinite) {
        if (isInfinite) {
            val base = VIRTUAL_ITEM_COUNT / 2
            // The base block starts at a multiple of the range size, so index % itemCount gives
            // the value offset; for 0..100, 500000 % 101 is 50, so the block starts at 499950.
            base - (base % itemCount)
        } else {
            0
        }
    }
    
    // The top spacer takes list index 0, so when firstVisibleItemIndex is k, the middle row shows
    // data row k; the value's data index is therefore used directly as the first visible index,
    // for example value 50 in 0..100 gives 500000.
    val initialIndex = if (isInfinite) {
        centerOffset + (value - range.first).coerceIn(0, maxIndex)
    } else {
        (value - range.first).coerceIn(0, maxIndex)
    }

    val lazyListState = rememberLazyListState(
        initialFirstVisibleItemIndex = initialIndex
    )
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = lazyListState)
    
    // Используем rememberUpdatedState для безопасного доступа к актуальным значениям в корутинах
    val currentRange by rememberUpdatedState(range)
    // The long-lived collector below reads the latest range and callback through these without
    // being restarted when the caller passes new ones.
    val currentOnValueChange by rememberUpdatedState(onValueChange)

    // Эффект для уведомления о смене значения при скролле
    LaunchedEffect(lazyListState, isInfinite) {
        // The first visible index maps to the centred value, for example 500600 % 101 = 44 in
        // 0..100; distinctUntilChanged makes the callback fire only when the value changes, not on
        // every frame.
        snapshotFlow { lazyListState.firstVisibleItemIndex }
            .map { index ->
                val range = currentRange
                val size = range.last - range.first + 1
                if (isInfinite) {
                    range.first + (index % size)
                } else {
                    range.first + index.coerceIn(0, size - 1)
                }
            }
            .distinctUntilChanged()
            .collect { currentOnValueChange(it) }
    }

    // Механизм "бесшовной" прокрутки для бесконечного диапазона.
    // Когда скролл останавливается, мы проверяем, не ушли ли мы слишком далеко от центра.
    // Если ушли, то мгновенно возвращаем список в центр без анимации,
    // чтобы пользователь не заметил "прыжка" и мог крутить бесконечно.
    LaunchedEffect(lazyListState.isScrollInProgress, isInfinite) {
        // Runs each time scrolling starts or stops and acts only once it has stopped; for 0..100
        // the limit is 505 rows, so index 500600, which is 650 from 499950, jumps to 499950 + 44 =
        // 499994 and still shows 44.
        if (isInfinite && !lazyListState.isScrollInProgress) {
            val size = range.last - range.first + 1
            val firstIndex = lazyListState.firstVisibleItemIndex
            val currentCenter = VIRTUAL_ITEM_COUNT / 2
            val baseOffset = currentCenter - (currentCenter % size)
            
            // Если оффсет от базового центра превышает RESET_THRESHOLD_MULTIPLIER размеров диапазона, сбрасываем
            if (abs(firstIndex - baseOffset) > size * RESET_THRESHOLD_MULTIPLIER) {
                val correctIndex = baseOffset + (firstIndex % size)
                lazyListState.scrollToItem(correctIndex)
            }
        }
    }

    // Следим за внешним value и синхронизируем с lazyListState
    LaunchedEffect(value, range, isInfinite) {
        // Outside changes are ignored while the user is scrolling, and scrolling only when the
        // index differs avoids a jump when the value is echoed back. In infinite mode the target
        // always lies in the base block, so a stopped wheel outside that block is moved there when
        // the value changes.
        if (!lazyListState.isScrollInProgress) {
            val size = range.last - range.first + 1
            val targetIndex = if (isInfinite) {
                val base = VIRTUAL_ITEM_COUNT / 2
                base - (base % size) + (value - range.first).coerceIn(0, size - 1)
            } else {
                (value - range.first).coerceIn(0, size - 1)
            }
            
            // Центрируем выбранный элемент (visibleItems[1])
            if (targetIndex != lazyListState.firstVisibleItemIndex) {
                lazyListState.scrollToItem(targetIndex)
            }
        }
    }

    SLBox(
        modifier = modifier
            .height(pickerHeight)
            .width(pickerWidth),
        contentAlignment = Alignment.Center
    ) {
        SLLazyColumn(
            state = lazyListState,
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = flingBehavior
        ) {
            // Пустые элементы сверху и снизу, чтобы выбранное значение оказывалось по центру
            item {
                SLBox(
                    modifier = Modifier.height(lineHeight)
                )
            }
            // Infinite rows are keyed by their virtual index because values repeat; finite rows
            // are keyed by their value.
            items(
                count = if (isInfinite) VIRTUAL_ITEM_COUNT else itemCount,
                key = { if (isInfinite) it else it + range.first }
            ) { index ->
                val actualValue = if (isInfinite) {
                    range.first + (index % itemCount)
                } else {
                    range.first + index
                }

                SLBox(
                    modifier = Modifier.defaultMinSize(minWidth = 48.dp, minHeight = lineHeight),
                    contentAlignment = Alignment.Center
                ) {
                    SLText(
                        text = labelProvider(actualValue),
                        style = localAppTypography.current.additionalMedium,
                        modifier = Modifier.graphicsLayer {
                            // The layout info counts the top spacer, so data row index is list
                            // item index + 1.
                            val visibleItemInfo = lazyListState.layoutInfo.visibleItemsInfo
                                .find { it.index == index + 1 } // +1 для паддинга

                            // Сначала вычисляем 'alpha', а потом присваиваем её
                            val targetAlpha = if (visibleItemInfo != null) {
                                val itemCenterY = (visibleItemInfo.offset + visibleItemInfo.size / 2).toFloat()
                                val viewportHeight = lazyListState.layoutInfo.viewportSize.height
                                val viewportCenterY = if (viewportHeight > 0) {
                                    (viewportHeight / 2).toFloat()
                                } else {
                                    // Before the first layout the viewport height is zero, so half
                                    // the picker's own height is used as the centre.
                                    density.run { pickerHeight.toPx() / 2f }
                                }

                                val distanceFromCenter = abs(itemCenterY - viewportCenterY)
                                val normalizedDistance = distanceFromCenter / density.run { lineHeight.toPx() }

                                // Distance is measured in line heights, so the centred row gets
                                // alpha 1, a row half a line away gets 0.75, and rows a line or
                                // more away get 0.5.
                                val alphaFactor = (1f - normalizedDistance).coerceIn(0f, 1f)

                                // `alpha` от 0.5f (disabled) до 1.0f (enabled)
                                ALPHA_DISABLED + alphaFactor * 0.5f
                            } else {
                                ALPHA_DISABLED // Если элемент не виден, делаем его неактивным
                            }

                            alpha = targetAlpha
                        }
                    )
                }
            }
            item {
                SLBox(
                    modifier = Modifier.height(lineHeight)
                )
            }
        }

        // Линии-разделители
        SLBox(
            modifier = Modifier.matchParentSize(),
            contentAlignment = Alignment.Center
        ) {
            // The two dividers sit half a line above and below the centre, framing the selected
            // middle row.
            SLDivider(
                modifier = Modifier
                    .offset(y = -lineHeight / 2)
                    .background(localAppColors.current.dividerColor)
            )
            SLDivider(
                modifier = Modifier
                    .offset(y = lineHeight / 2)
                    .background(localAppColors.current.dividerColor)
            )
        }
    }
}

@Composable
@Preview
private fun SLNumberPickerPreview() {
    // The preview keeps its own state, so scrolling the wheel updates the value that is passed
    // back in.
    var value by remember { mutableIntStateOf(50) }
    
    AppTheme {
        SLNumberPicker(
            value = value,
            range = 0..100,
            onValueChange = { value = it }
        )
    }
}
