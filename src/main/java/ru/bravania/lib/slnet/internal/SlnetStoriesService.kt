/*
 * Declares one Retrofit GET that fetches stories for a screen name, which is placed in the URL
 * path.
 */
package ru.bravania.lib.slnet.internal

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

import ru.bravania.lib.slnet.api.SlnetService
import ru.bravania.lib.slnet.model.stories.StoriesResponse

interface SlnetStoriesService : SlnetService {

    @GET("v1/stories/{screen}")
    fun getStories(@Path("screen") screen: String): Single<StoriesResponse>

}
