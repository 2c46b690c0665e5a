package ru.bravania.app.feature.device.map

import androidx.appcompat.app.AlertDialog

/**
 * ARGB with full alpha: RED 0xFFFF0000, GREEN 0xFF00EE00, YELLOW 0xFFFFEE00.
 */
private const val RED: Int = -0x10000
private const val GREEN: Int = -0xff1200
private const val YELLOW: Int = -0x1200

private const val TAG = "GoogleMapFragment"

private const val MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey"

private const val ARG_MAP_LAYER = "ru.bravania.app.app.feature.device.map.ARG_MAP_LAYER"

/**
 * Уровень увеличения на карте (см. [GoogleMap.moveCamera])
 */
private const val ZOOM = 15f

/**
 * Отступ при позиционировании камеры
 */
private const val CAMERA_PADDING = 10

/**
 * Ширина контура вокруг полилинии
 */
private const val TRACK_OUTLINE_WIDTH = 8

/**
 * Цвет контура вокруг полилинии
 */
private const val TRACK_OUTLINE_COLOR = 0x44444444

/**
 * Длительность анимации поля затемнения в миллисекундах
 */
private const val DURATION = 350L

/**
 * Полная непрозрачность поля затемнения
 */
private const val ALPHA_OPAQUE = 1f

/**
 * Полная прозрачность поля затемнения
 */
private const val ALPHA_TRANSPARENT = 0f

/**
 * Количество минут в часе
 */
private const val HOUR_IN_MINUTES = 60

/**
 * Диалог настроек местоположения
 */
internal var showLocationSettingsDialog: AlertDialog? = null
//заглушка для пустого значения
private const val NONE = "-"

/**
 * Минимальный радиус отображения камеры в метрах
 */
private const val CAMERA_MINIMUM_RADIUS = 600

/**
 * Точность координат карты по умолчанию в градусах
 */
private const val DEFAULT_MAP_ACCURACY = 0.005f
/**
 * Sizes in dp; they must be converted to pixels before being handed to map shapes.
 */
private const val CIRCLE_STROKE_WIDTH_DP = 1
private const val POLYLINE_WIDTH_DP = 4
private const val THREE_MONTH = 3
