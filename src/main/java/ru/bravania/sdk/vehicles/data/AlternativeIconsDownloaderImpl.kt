/*
 * Downloads an icon's zip archive into the file chosen by IconsDirProvider and exposes the process
 * as a Flowable of progress and finished statuses. Each subscription prepares the target file,
 * fires one request through FilesDownloadClient, turns unsuccessful responses into errors, and
 * hands the body and the file to calculateDownloadProgress. Disposing the Flowable disposes the
 * request and sets a flag that the progress calculation reads.
 */
package ru.bravania.sdk.vehicles.data

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean
import ru.bravania.lib.filesdownload.FilesDownloadClient
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.createFlowable
import ru.bravania.sdk.vehicles.domain.exception.AlternativeDownloadBeganException
import ru.bravania.sdk.vehicles.domain.exception.AlternativeDownloadFailedException
import ru.bravania.sdk.vehicles.domain.exception.AlternativeDownloadFinishedException
import ru.bravania.sdk.vehicles.domain.model.IconDownloadStatus
import ru.bravania.sdk.vehicles.domain.model.IconDownloadStatusFinished
import ru.bravania.sdk.vehicles.domain.model.IconDownloadStatusProgress
import ru.bravania.sdk.vehicles.domain.model.IconItem

private const val TAG = "AlternativeIconsDownloader"
/**
 * HTTP status that gets its own ResourcesNotFoundException rather than the generic download error.
 */
private const val ERROR_NOT_FOUND = 404

class AlternativeIconsDownloaderImpl(
    private val filesDownloadClient: FilesDownloadClient,
    private val dirProvider: IconsDirProvider,
    private val scheduler: Scheduler
) : AlternativeIconsDownloader {

    override fun download(item: IconItem): Flowable<IconDownloadStatus> =
        createFlowable<IconDownloadStatus> { emitter ->
            SLog.report(AlternativeDownloadBeganException(
                "[AlternativeIconsDownloader.download] zipUrl: ${item.zipUrl}"
            ))
            val zipFile = dirProvider.iconFile(item)
            // A missing parent folder is created along with an empty file, and an existing file is
            // deleted and recreated empty so no old bytes remain; when the folder exists but the
            // file does not, nothing is created here.
            if(zipFile.parentFile?.exists() == false) zipFile.parentFile?.run {
                mkdirs()
                zipFile.createNewFile()
            } else if(zipFile.exists()) {
                zipFile.delete()
                zipFile.createNewFile()
            }
            // Set once the download is disposed so that progress calculation stops
            val downloadingProgress = AtomicBoolean(false)
            // The request uses partialZipUrl; a successful response passes on, a 404 becomes
            // ResourcesNotFoundException and any other failure UnexpectedDownloadException, both
            // carrying the HTTP message.
            val disposable = filesDownloadClient.filesDownload.download(item.partialZipUrl)
                .flatMap { response ->
                    if (response.isSuccessful) Single.just(response)
                    else when(response.code()) {
                        ERROR_NOT_FOUND -> Single.error(ResourcesNotFoundException(response.message()))
                        else -> Single.error(UnexpectedDownloadException(response.message()))
                    }
                }
                .map { response -> response.body()!! }
                .doOnDispose { downloadingProgress.set(true) }
                .doOnSuccess { responseBody ->
                    calculateDownloadProgress(
                        tag = TAG,
                        body = responseBody,
                        file = zipFile,
                        isStreamClosed = { downloadingProgress.get() },
                        onProgress = { progress ->
                            emitter.onNext(IconDownloadStatusProgress(progress.toInt()))
                        },
                        onFinish = { result ->
                            emitter.onNext(IconDownloadStatusFinished(result))
                        }
                    )
                }
                .doOnSuccess { SLog.v(TAG, "[download] downloaded") }
                .doOnError { e -> SLog.e(TAG, "[download] failed: %s", e) }
                .subscribe(
                    { SLog.report(AlternativeDownloadFinishedException(
                            "[AlternativeIconsDownloader.download] zipUrl: ${item.zipUrl}"
                        ))
                        // Completion is signalled only after the success callbacks above have run.
                        emitter.onComplete() },
                    { error -> SLog.report(AlternativeDownloadFailedException(
                            "[AlternativeIconsDownloader.download] failed: ${error.message}"
                        ))
                        // Every error, the mapped HTTP ones included, is reported and then
                        // forwarded to the subscriber.
                        emitter.onError(error) }
                )
            // Tying the inner subscription to the emitter means cancelling the Flowable disposes
            // the request, which sets the flag that calculateDownloadProgress checks through
            // isStreamClosed.
            emitter.setDisposable(disposable)
        }.subscribeOn(scheduler)
}
