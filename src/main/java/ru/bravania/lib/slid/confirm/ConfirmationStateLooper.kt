package ru.bravania.lib.slid.confirm

import io.reactivex.Flowable
import ru.bravania.lib.slid.model.confirm.ConfirmationState

/**
 * Looper-класс для обработки состояния подтверждения
 * */
interface ConfirmationStateLooper {

    /**
     * Состояние подтверждения входа
     * */
    val state: Flowable<ConfirmationState>

    /**
     * Ошибка от сервиса подтверждения
     * */
    val error: Flowable<Throwable>

    /**
     * Назначение идентификатора сессии строгое и обязательное, старт не возможен, если идентификатор для нее не был
     * назначен через метод [startSession]
     * */
    fun startSession(id: String)

    /**
     * Сброс сессии подтвержения входа без запуска нового процесса получения состояния
     * */
    fun stopSession()

    /**
     * Старт процесса получения состояния подтверждения сессии
     * */
    fun start()

    /**
     * Стоп процесса получения состояния подтверждения сессии
     * */
    fun stop()
}
