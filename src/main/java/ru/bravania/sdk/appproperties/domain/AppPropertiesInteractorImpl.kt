/*
 * Implements the interactor by passing each request straight to the repository, adding no caching,
 * mapping or threading of its own.
 */
package ru.bravania.sdk.appproperties.domain

import io.reactivex.Single

import ru.bravania.sdk.appproperties.domain.model.AppProperties

internal class AppPropertiesInteractorImpl(
    private val repository: AppPropertiesRepository
) : AppPropertiesInteractor {

    override fun getAppProperties(): Single<AppProperties> {
        return repository.getAppProperties()
    }
}
