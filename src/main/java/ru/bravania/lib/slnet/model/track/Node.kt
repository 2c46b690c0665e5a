package ru.bravania.lib.slnet.model.track

/**
 * Node is sealed, so every subclass, such as DataNode, must sit in this package.
 */
sealed class Node {

    enum class Type {
        STOP
    }

    companion object {
        /**
         * Тип точки
         */
        const val KEY_TYPE = "type"
        /**
         * Время стоянки в мс (только для типа [Type.STOP])
         */
        const val KEY_WAITING_TIME = "waiting_time"
        /**
         * Широта
         */
        const val KEY_LAT = "y"
        /**
         * Долгота
         */
        const val KEY_LNG = "x"
        /**
         * Время
         */
        const val KEY_TS = "t"
        /**
         * Текущая скорость
         */
        const val KEY_SPEED = "s"
        /**
         * Индекс скорости
         */
        const val KEY_SPEED_INDEX = "i"
    }
}
