package ru.bravania.lib.filesdownload.internal

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming

internal interface FilesDownloadService {

    @GET("{url}")
    @Streaming
    fun download(
            @Path("url") url: String
    ): Single<Response<ResponseBody>>

}
