package ru.bravania.app.feature.device.batterychart.ui

/**
 *  Значение сдвига по-умолчанию для viewport.
 */
internal const val DEFAULT_VIEW_PORT_OFFSET = 0f

/**
 * Длина пунктирной линии.
 */
internal const val DASH_LENGTH_DP = 10f

/**
 * Gap between dashes, used by both the grid and the limit line.
 */
internal const val DASH_SPACE_LENGTH_DP = 5f

/**
 * A phase of zero starts each line with a full dash.
 */
internal const val DASH_PHASE = 0f

/**
 *  Значение сдвига left viewport относительно осевой координаты.
 */
internal const val OFFSET_LEFT_AXIS_MULTIPLIER = 3f

/**
 *  Значение сдвига bottom viewport относительно осевой координаты.
 */
internal const val OFFSET_BOTTOM_AXIS_MULTIPLIER = 2f

/**
 * Размер текста на осях
 */
internal const val TEXT_SIZE = 12f

/**
 * Left-axis label size. It also sets the left viewport offset.
 */
internal const val TEXT_SIZE_BIG = 14f

/**
 * Смещение вниз
 */
internal const val Y_OFFSET = 10f

/**
 * Смещение вправо
 */
internal const val X_OFFSET = 15f

/**
 * Установка уровня детализации значений на оси
 */
internal const val GRANULARITY = 1f
