/*
 * Supplies the download graph: a Retrofit built from the given client with a longer read timeout,
 * Gson and an Rx scheduler, then a client wrapping the internal Retrofit service in the public
 * one. Both are scoped, so one component shares one Retrofit.
 */
package ru.bravania.lib.filesdownload

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.bravania.lib.filesdownload.internal.FilesDownloadService as InternalFilesDownloadService
import ru.bravania.lib.filesdownload.internal.impl.FilesDownloadServiceImpl

private const val READ_TIMEOUT = 60L

@Module
class FilesDownloadModule {

	@Provides
	@FilesDownloadScope
	@JvmName("provideRetrofit\$android_lib_filesdownload")
	internal fun provideRetrofit(
			@Named(Name.BASE_URL) baseUrl: String,
			transport: OkHttpClient,
			scheduler: Scheduler
	): Retrofit {
		// newBuilder copies the caller's settings and shares its pools, leaving the caller's
		// client unchanged.
		val transportBuilder = transport.newBuilder()
		transportBuilder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
		val client = transportBuilder.build()
		// Calls from this Retrofit subscribe on the given scheduler, and a base URL with a path
		// must end in a slash.
		return Retrofit.Builder()
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
				.baseUrl(baseUrl)
				.client(client)
				.build()
	}

	@Provides
	@FilesDownloadScope
	@JvmName("provideFilesDownloadClient\$android_lib_filesdownload")
	internal fun provideFilesDownloadClient(retrofit: Retrofit): FilesDownloadClient {
		val service = retrofit.create(InternalFilesDownloadService::class.java)
		val api = FilesDownloadServiceImpl(service)
		return FilesDownloadClientImpl(api)
	}

}
