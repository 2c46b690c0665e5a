package ru.bravania.app.feature.parkingpay.map.model

/**
 * Ordinals follow declaration order, so reordering these values changes their ordinal and
 * compareTo results.
 */
enum class ItemParkingPayBottomSheetType {
    /** Зоны парковки отсутствуют */
    NO_ZONES,

    /** Зоны парковки присутствуют, но доступных нет */
    NO_AVAILABLE_ZONES,

    /** Зоны парковки присутствуют, зона не выбрана */
    ZONE_NOT_SELECTED,

    /** Зоны парковки присутствуют, выбрана зона */
    ZONE_SELECTED,

    /** Запуск сессии парковки неудачен */
    FAILED,

    /** Сессия парковки идёт */
    SESSION_IN_PROGRESS,

    /** Нижняя шторка с возможностью продлить сессию */
    PROLONG_SESSION,

    /** Отсутствует нижняя шторка */
    NONE,
}
