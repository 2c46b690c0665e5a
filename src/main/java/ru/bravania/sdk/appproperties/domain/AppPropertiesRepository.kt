/*
 * Declares the data-layer source that the interactor delegates to for app properties.
 */
package ru.bravania.sdk.appproperties.domain

import io.reactivex.Single

import ru.bravania.sdk.appproperties.domain.model.AppProperties

interface AppPropertiesRepository {
    fun getAppProperties(): Single<AppProperties>
}
