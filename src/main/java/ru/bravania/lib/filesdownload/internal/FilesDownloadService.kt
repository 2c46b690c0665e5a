/*
 * Retrofit download call taking the full URL per call.
 */
package ru.bravania.lib.filesdownload.internal

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

internal interface FilesDownloadService {

    /**
     * Streaming passes the body on unbuffered, so callers must read and close it.
     */
    @GET
    @Streaming
    fun download(
            @Url url: String
    ): Single<Response<ResponseBody>>

}
