/*
 * Downloads a vehicle's zip archive into the file from VehiclesDirProvider and streams progress
 * and finished statuses, following the same steps as AlternativeIconsDownloaderImpl. The target
 * file is prepared, one request runs through FilesDownloadClient, and the body goes to
 * calculateDownloadProgress. Cancelling the Flowable disposes the request and raises the flag the
 * progress calculation reads.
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
import ru.bravania.sdk.vehicles.domain.model.VehicleDownloadStatus
import ru.bravania.sdk.vehicles.domain.model.VehicleDownloadStatusFinished
import ru.bravania.sdk.vehicles.domain.model.VehicleDownloadStatusProgress
import ru.bravania.sdk.vehicles.domain.model.VehicleItem

private const val TAG = "AlternativeVehicleDownloader"

class AlternativeVehicleDownloaderImpl(
    private val filesDownloadClient: FilesDownloadClient,
    private val dirProvider: VehiclesDirProvider,
    private val scheduler: Scheduler
) : AlternativeVehicleDownloader {

    override fun download(vehicle: VehicleItem): Flowable<VehicleDownloadStatus> =
        createFlowable<VehicleDownloadStatus> { emitter ->
            SLog.report(AlternativeDownloadBeganException(
                "[AlternativeVehicleDownloader.download] zipUrl: ${vehicle.zipUrl}"
            ))
            val zipFile = dirProvider.vehicleFile(vehicle)
            // A missing parent folder is created with an empty file inside it; an existing file is
            // deleted and recreated empty so a new download never appends to old bytes; if only
            // the folder exists, no file is created here.
            if(zipFile.parentFile?.exists() == false) zipFile.parentFile?.run {
                mkdirs()
                zipFile.createNewFile()
            } else if(zipFile.exists()) {
                zipFile.delete()
                zipFile.createNewFile()
            }
            // Set once the download is disposed so that progress calculation stops
            val downloadingProgress = AtomicBoolean(false)
            // The request uses partialZipUrl; unlike the icon downloader, every unsuccessful
            // response, a 404 included, becomes UnexpectedDownloadException carrying the HTTP
            // message.
            val disposable = filesDownloadClient.filesDownload.download(vehicle.partialZipUrl)
                .flatMap { response ->
                    if (response.isSuccessful) Single.just(response)
                    else { Single.error(UnexpectedDownloadException(response.message())) }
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
                            emitter.onNext(VehicleDownloadStatusProgress(progress.toInt()))
                        },
                        onFinish = { result ->
                            emitter.onNext(VehicleDownloadStatusFinished(result))
                        }
                    )
                }
                .doOnSuccess { SLog.v(TAG, "[download] downloaded") }
                .doOnError { e -> SLog.e(TAG, "[download] failed: %s", e) }
                .subscribe(
                    { SLog.report(AlternativeDownloadFinishedException(
                            "[AlternativeVehicleDownloader.download] zipUrl: ${vehicle.zipUrl}"
                        ))
                        // Reached only after both doOnSuccess steps above have run, so the
                        // subscriber completes last.
                        emitter.onComplete() },
                    { error -> SLog.report(AlternativeDownloadFailedException(
                            "[AlternativeVehicleDownloader.download] failed: ${error.message}"
                        ))
                        // The error, whatever its source, is reported and then forwarded to the
                        // subscriber.
                        emitter.onError(error) }
                )
            // Without this link, disposing the Flowable would neither cancel the request nor set
            // the flag checked through isStreamClosed.
            emitter.setDisposable(disposable)
        }.subscribeOn(scheduler)
}
