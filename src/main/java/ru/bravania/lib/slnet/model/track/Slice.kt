package ru.bravania.lib.slnet.model.track

/**
 * Slice is sealed, so subclasses such as NoSignalSlice must stay in this package.
 */
sealed class Slice {

    enum class Type {
        TZ, TRACK, STOP, NO_SIGNAL
    }

    /**
     * "waiting_time" matches Node.KEY_WAITING_TIME, so slices and nodes use the same string.
     */
    companion object {
        /**
         * Идентификатор слайса
         */
        const val KEY_ID = "id"
        /**
         * Тип слайса
         */
        const val KEY_TYPE = "type"
        /**
         * Версия слайса
         */
        const val KEY_VERSION = "version"
        /**
         * Начальная точка
         */
        const val KEY_START_NODE = "start"
        /**
         * Конечная точка
         */
        const val KEY_FINISH_NODE = "finish"
        /**
         * Внутренний путь
         */
        const val KEY_WAY = "way"
        /**
         * Время стоянки в мс (только для типа [Type.STOP])
         */
        const val KEY_WAITING_TIME = "waiting_time"
        /**
         * Точка пути (только для типа [Type.TZ])
         */
        const val KEY_NODE = "node"
    }
}
