package ru.bravania.app.feature.device

/**
 * Обработчик нажатия клавиши «Назад».
 */
interface HandlesBackPressed {

    fun onBackPressed(): Boolean
}
