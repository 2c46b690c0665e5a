package ru.bravania.app.speechwidget

import android.content.Context
import android.content.Intent

/**
 * Интерфейс распознавателя команд.
 */
interface Recognizer {
    /**
     * Инициализация параметров для начала слушания
     * @return Intent
     */
    fun initRecognize(): Intent

    /** Установка слушаетля для распознавателя */
    fun setListener(recognizerManager: RecognizerManager)

    /** Создание распознавателя */
    fun createRecognizer(context: Context)

    /** Уничтожение распознавателя */
    fun destroyRecognizer()

    /**
     * Takes the intent built by initRecognize; events go to the listener from setListener.
     */
    fun startListening(intent: Intent)
}
