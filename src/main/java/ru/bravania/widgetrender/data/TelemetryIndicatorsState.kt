/*
 * Builds the window of telemetry indicators a widget shows, from an indicator config and a list of
 * telemetry items. create first expands each configured indicator into concrete indicators by
 * matching item types. It then cuts a fixed-width window at the requested scroll position,
 * clamping it to the end of the list when it would run past it. Scroll flags come from the clamped
 * position and are reset when everything fits in one window.
 */
package ru.bravania.widgetrender.data

import ru.bravania.sdk.widget.domain.model.ItemTelemetry
import ru.bravania.sdk.widget.domain.model.ItemTelemetryType

/**
 * Position reported whenever scrolling is disabled, so a list that fits in one window starts at
 * the first indicator.
 */
private const val INITIAL_SCROLL_POSITION = 0

/**
 * Default window width: how many indicators are shown at once.
 */
private const val TELEMETRY_INDICATORS_COUNT = 3

internal data class TelemetryIndicatorsState(
    val indicators: List<TelemetryIndicator>,
    val scrollEnabled: Boolean,
    val scrollPosition: Int,
    val canScrollToStart: Boolean,
    val canScrollToEnd: Boolean,
) {

    companion object {
        /**
         * Recomputes the whole state from its inputs on each call; config.scrollPosition is only a
         * request and is clamped against the expanded indicator list.
         */
        fun create(
            config: TelemetryIndicatorsConfig,
            telemetry: List<ItemTelemetry>,
            indicatorsCount: Int = TELEMETRY_INDICATORS_COUNT,
        ): TelemetryIndicatorsState {
            val availableIndicators: List<TelemetryIndicator>
            val indicators: List<TelemetryIndicator>
            val scrollEnabled: Boolean
            val scrollPosition: Int
            val canScrollToStart: Boolean
            val canScrollToEnd: Boolean

            availableIndicators = getAvailableIndicators(config, telemetry)

            // The requested window fits, so take indicatorsCount items starting at the requested
            // position.
            indicators = if (config.scrollPosition + indicatorsCount <= availableIndicators.size) {
                availableIndicators.subList(
                    fromIndex = config.scrollPosition,
                    toIndex = config.scrollPosition + indicatorsCount,
                )
            } else {
                // The window would run past the end, so the last indicatorsCount items are shown;
                // with fewer available than that, takeLast returns them all.
                availableIndicators.takeLast(indicatorsCount)
            }

            // Scrolling is only enabled when the indicators do not fit in a single window.
            scrollEnabled = availableIndicators.size > indicatorsCount

            scrollPosition = if (config.scrollPosition + indicatorsCount <= availableIndicators.size) {
                config.scrollPosition
            } else {
                // Clamped start, e.g. 5 available, width 3, requested 4: 4+3 > 5 gives 2, matching
                // the takeLast window; with 2 available it gives -1, which the reset below
                // replaces.
                availableIndicators.size - indicatorsCount
            }

            canScrollToStart = scrollPosition > 0

            // In the example above, 2+3 < 5 is false, so the end is already reached while
            // canScrollToStart is true.
            canScrollToEnd = (scrollPosition + indicatorsCount) < availableIndicators.size

            // With scrolling disabled, the position and both flags are reset, which hides the
            // negative position computed for short lists.
            return TelemetryIndicatorsState(
                indicators = indicators,
                scrollEnabled = scrollEnabled,
                scrollPosition = if (scrollEnabled) {
                    scrollPosition
                } else {
                    INITIAL_SCROLL_POSITION
                },
                canScrollToStart = if (scrollEnabled) {
                    canScrollToStart
                } else {
                    false
                },
                canScrollToEnd = if (scrollEnabled) {
                    canScrollToEnd
                } else {
                    false
                },
            )
        }

        private fun getAvailableIndicators(
            config: TelemetryIndicatorsConfig,
            telemetry: List<ItemTelemetry>,
        ): List<TelemetryIndicator> {
            // Each config entry expands, in config order, into zero or more indicators, so an item
            // matching several configured types appears once per match.
            return config.indicators.flatMap { indicatorConfig ->
                when (indicatorConfig) {
                    is TelemetryIndicatorConfigImmutable -> {
                        telemetry.filter { item ->
                            item.types.contains(indicatorConfig.type)
                        }.map { telemetry ->
                            TelemetryIndicatorImmutable(
                                item = telemetry,
                                itemIcon = null,
                            )
                        }
                    }
                    is TelemetryIndicatorConfigMutable -> {
                        val firstTelemetry = telemetry.filter { item ->
                            item.types.contains(indicatorConfig.firstType)
                        }

                        val secondTelemetry = telemetry.filter { item ->
                            item.types.contains(indicatorConfig.secondType)
                        }

                        when {
                            // Both types matched: every pairing of a first-type item with a
                            // second-type item becomes one indicator, e.g. 2 and 3 matches give 6.
                            firstTelemetry.isNotEmpty() && secondTelemetry.isNotEmpty() -> {
                                val indicators = mutableListOf<TelemetryIndicatorMutable>()

                                firstTelemetry.forEach { item1 ->
                                    secondTelemetry.forEach { item2 ->
                                        val firstType = indicatorConfig.firstType
                                        val secondType = indicatorConfig.secondType
                                        // showFirst only swaps which matched item is current;
                                        // firstType and secondType keep the config order.
                                        val firstTelemetry = if (indicatorConfig.showFirst) item1 else item2
                                        val secondTelemetry = if (indicatorConfig.showFirst) item2 else item1

                                        indicators.add(
                                            element = TelemetryIndicatorMutable(
                                                firstType = firstType,
                                                secondType = secondType,
                                                currentItem = firstTelemetry,
                                                nextItem = secondTelemetry,
                                                currentItemIcon = null,
                                            ),
                                        )
                                    }
                                }

                                indicators
                            }
                            // Only one type matched, so that side falls back to plain single-item
                            // indicators.
                            firstTelemetry.isNotEmpty() -> {
                                firstTelemetry.map { telemetry ->
                                    TelemetryIndicatorImmutable(
                                        item = telemetry,
                                        itemIcon = null,
                                    )
                                }
                            }
                            secondTelemetry.isNotEmpty() -> {
                                secondTelemetry.map { telemetry ->
                                    TelemetryIndicatorImmutable(
                                        item = telemetry,
                                        itemIcon = null,
                                    )
                                }
                            }
                            else -> {
                                emptyList()
                            }
                        }
                    }
                }
            }
        }
    }
}
