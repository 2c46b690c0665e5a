package ru.bravania.lib.slnet.demo.service

import io.reactivex.Single

import javax.inject.Inject

import ru.bravania.lib.slnet.internal.SlnetStoriesService
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.model.stories.StoriesResponse

/**
 * getStories answers SlnetDemoException through onError, for every screen, as a failed request
 * would; dataHolder is never read.
 */
class SlnetStoriesServiceDemo @Inject constructor(
    private val dataHolder: SlnetDataHolder
) : SlnetStoriesService {
    override fun getStories(screen: String): Single<StoriesResponse> {
        return Single.error(SlnetDemoException("SlnetStoriesServiceDemo.getStories not supported"))
    }
}
