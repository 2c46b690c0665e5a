package ru.bravania.app.informing

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Tracks, per informing type, whether it has already been shown.
 */
interface InformingManager {

    /**
     * Возвращает признак необходимости показать данный сценарий ковр
     */
    fun isShowInformingNeeded(type: InformingType): Single<Boolean>

    /**
     * Помечает данный сценарий ковр как показанный
     */
    fun markInformingShown(type: InformingType): Completable
}
