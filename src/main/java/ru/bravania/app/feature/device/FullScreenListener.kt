package ru.bravania.app.feature.device

/**
 * Колбеки для отображения элементов пользовательского интерфейса и управления его расположением.
 */
interface FullScreenListener {
    /**
     * Переключение в полноэкранный режим.
     */
    fun onEnterFullScreen()

    /**
     * Переключение в обычный режим.
     */
    fun onExitFullScreen()
}
