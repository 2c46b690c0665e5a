package ru.bravania.app.speechwidget

/**
 * Слушатель событий распознавателя.
 */
interface RecognizerManager {
    /**
     * Вызывается когда показано окно распознавания с текстом о том, что сервис готов к распознаванию речи
     * */
    fun onReady()

    /** Вызывается когда слушание начато */
    fun onStartListening()

    /**
     * Called when listening stops; with onStartListening it brackets one listening session.
     */
    fun onStopListening()

    /**
     * Вызывается когда слушание говора окончено
     * @param error – код ошибки
     * */
    fun onError(error: Int)

    /**
     * Вызывается при получении результатов распознавания.
     * @param result – распознанная строка
     * */
    fun onResult(result: String)

    fun onVolumeChanged(db: Float)
}
