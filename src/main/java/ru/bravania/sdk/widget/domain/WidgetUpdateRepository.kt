package ru.bravania.sdk.widget.domain

import io.reactivex.Completable
import io.reactivex.Single

interface WidgetUpdateRepository {
    fun setDeviceIdUpdated(deviceId: Long, updated: Boolean): Completable

    fun getFirstNotUpdatedDeviceId(): Single<Long> // Single onError if no not updated deviceId found, return AllWidgetsUpdatedException

    /**
     * Puts the device first in the order the lookup above scans.
     */
    fun setPriorityDeviceIdToUpdate(deviceId: Long): Completable
}
