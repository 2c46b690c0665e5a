/*
 * Sends getStories to the demo service when provider.isDemoEnabled is true at call time and to
 * origin otherwise, passing the screen string through untouched; the flag is checked on each call,
 * not once at construction.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Single
import ru.bravania.lib.slnet.internal.SlnetStoriesService
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.model.stories.StoriesResponse

/**
 * Селектор [SlnetStoriesService], использует демо-сервис в случае если активирован
 * демо-режим, иначе вызов делегируется оригинальному сервису.
 */
class SlnetStoriesServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetStoriesService,
    private val demo: SlnetStoriesService
) : SlnetStoriesService {

    override fun getStories(screen: String): Single<StoriesResponse> {
        return if (provider.isDemoEnabled) {
            demo.getStories(screen)
        } else {
            origin.getStories(screen)
        }
    }
}
