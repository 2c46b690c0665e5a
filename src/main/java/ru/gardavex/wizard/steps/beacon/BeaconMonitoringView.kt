package ru.gardavex.wizard.steps.beacon

import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * COMPOSE states lead to showDescription, SENT states to showResponseSample.
 */
interface BeaconMonitoringView : MvpView {

    /**
     * Загрузить описание настройки
     */
    fun showDescription(phone: String, cmd: String)

    /**
     * Отобразить ошибку
     */
    fun showError(e: Throwable)

    /**
     * Отобразить пример ответа SMS
     */
    fun showResponseSample()

}
