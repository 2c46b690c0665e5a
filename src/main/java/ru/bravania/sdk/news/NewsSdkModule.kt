/*
 * Tells Dagger to build NewsInteractor as a NewsInteractorImpl over the repository. The method is
 * unscoped, so each request builds a new instance.
 */
package ru.bravania.sdk.news

import dagger.Module
import dagger.Provides
import ru.bravania.sdk.news.domain.NewsInteractor
import ru.bravania.sdk.news.domain.NewsInteractorImpl
import ru.bravania.sdk.news.domain.NewsRepository

@Module
class NewsSdkModule {

    @Provides
    fun provideNewsInteractor(repository: NewsRepository): NewsInteractor =
        NewsInteractorImpl(repository)
}
