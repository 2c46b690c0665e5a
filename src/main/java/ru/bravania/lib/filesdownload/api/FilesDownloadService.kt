/*
 * Public download contract returning the raw HTTP response and body.
 */
package ru.bravania.lib.filesdownload.api

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

interface FilesDownloadService {
	fun download(url: String): Single<Response<ResponseBody>>
}
