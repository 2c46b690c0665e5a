/*
 * Adapts the internal Retrofit service to the public interface by forwarding each download
 * unchanged, so Retrofit annotations stay internal while callers get the same Single and response.
 */
package ru.bravania.lib.filesdownload.internal.impl

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import ru.bravania.lib.filesdownload.api.FilesDownloadService
import ru.bravania.lib.filesdownload.internal.FilesDownloadService as InternalFilesDownloadService

internal class FilesDownloadServiceImpl(
	private val delegate: InternalFilesDownloadService
) : FilesDownloadService {
	override fun download(url: String): Single<Response<ResponseBody>> {
		return delegate.download(url)
	}
}
