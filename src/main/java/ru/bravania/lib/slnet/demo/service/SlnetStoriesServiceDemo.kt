package ru.bravania.lib.slnet.demo.service

import io.reactivex.Single

import javax.inject.Inject

import ru.bravania.lib.slnet.api.SlnetStoriesService
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.model.stories.StoriesResponse

/**
 * getStories throws when called, for every screen, before any Single is returned; dataHolder is
 * never read.
 */
class SlnetStoriesServiceDemo @Inject constructor(
    private val dataHolder: SlnetDataHolder
) : SlnetStoriesService {
    override fun getStories(screen: String): Single<StoriesResponse> {
        throw SlnetDemoException("SlnetStoriesServiceDemo.getStories not supported")
    }
}
