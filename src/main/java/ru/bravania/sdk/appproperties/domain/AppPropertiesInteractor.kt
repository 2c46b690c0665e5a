/*
 * Declares the domain entry point that returns app properties as a single-emission RxJava stream.
 */
package ru.bravania.sdk.appproperties.domain

import io.reactivex.Single

import ru.bravania.sdk.appproperties.domain.model.AppProperties

interface AppPropertiesInteractor {
    fun getAppProperties(): Single<AppProperties>
}
