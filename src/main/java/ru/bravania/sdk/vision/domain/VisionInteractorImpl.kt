/*
 * Turns repository calls into reactive streams of gallery pages and single gallery items, and
 * keeps those streams in step with download progress. Each getGalleryItems subscription keeps its
 * own offset, item list and last page in atomic references, and three subscriptions share them:
 * one appends pages, one marks items downloaded, and one resets items after the cache is cleared.
 * Download statuses come first from a one-off repository check, then from
 * galleryDownloadStatusSubject, which download() feeds. The subjects are shared by every
 * subscriber, so one loadMore() or cache clear reaches every open gallery stream.
 */
package ru.bravania.sdk.vision.domain

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.createFlowable
import ru.bravania.lib.std.reactive.execute
import ru.bravania.sdk.vision.domain.model.Downloaded
import ru.bravania.sdk.vision.domain.model.GalleryDownloadStatus
import ru.bravania.sdk.vision.domain.model.GalleryDownloadStatusCompleted
import ru.bravania.sdk.vision.domain.model.NotDownloaded
import ru.bravania.sdk.vision.domain.model.VisionGalleryItem
import ru.bravania.sdk.vision.domain.model.VisionGalleryItemType
import ru.bravania.sdk.vision.domain.model.VisionGalleryItems
import ru.bravania.sdk.vision.domain.model.copy

private const val DEFAULT_OFFSET = 0

private const val TAG = "VisionInteractor"

class VisionInteractorImpl(
        private val repository: VisionRepository,
        private val visionGalleryLoadLimit: Int,
        private val scheduler: Scheduler
) : VisionInteractor {
    /**
     * Carries (url, status) pairs to every open stream. A PublishSubject keeps no history, so
     * observers first read checkDownloadsStatus() to get the current state.
     */
    private val galleryDownloadStatusSubject: PublishSubject<Pair<String, GalleryDownloadStatus>> = PublishSubject.create()
    private val loadMoreSubject: PublishSubject<Unit> = PublishSubject.create()
    private val clearSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Download subscriptions keyed by item url. Entries are overwritten, never removed, so
     * download() uses isDisposed to tell whether a url is still active.
     */
    private val disposables: ConcurrentHashMap<String, Disposable> = ConcurrentHashMap()

    override fun getCacheSize(): Single<Long> = repository
            .getCacheSize()
            .observeOn(scheduler)

    /**
     * The map is flattened into pairs. Each pair is also pushed onto the subject so that streams
     * which are already open see it.
     */
    override fun checkDownloadsStatus(): Flowable<Pair<String, GalleryDownloadStatus>> = repository
            .checkDownloadsStatus()
            .flatMapPublisher { statuses -> Flowable.fromIterable(statuses.toList()) }
            .observeOn(scheduler)
            .doOnNext { (url, status) -> galleryDownloadStatusSubject.onNext(url to status) }

    /**
     * Every subscriber gets fresh state. distinctUntilChanged drops an emission equal to the
     * previous one, such as a status that changed no item.
     */
    override fun getGalleryItems(visionId: Long, type: VisionGalleryItemType, startDate: Date, endDate: Date?): Flowable<VisionGalleryItems> = createFlowable<VisionGalleryItems> { emitter ->
        val off = AtomicInteger(DEFAULT_OFFSET)
        val items = AtomicReference<List<VisionGalleryItem>>(emptyList())
        val lastPage = AtomicReference<List<VisionGalleryItem>>(emptyList())

        val disposable = CompositeDisposable().apply {
            add(observeDownloadStatus(items, lastPage, emitter))
            // loadMore must be subscribed before the onNext below, because a PublishSubject drops
            // events that have no subscriber.
            add(loadMore(visionId, type, startDate, endDate, off, items, lastPage, emitter))
            add(clearItems(items, lastPage, emitter))
        }

        // Requests the first page, at offset 0. This also fetches a further page on any other
        // gallery stream that is open.
        loadMoreSubject.onNext(Unit)

        // Cancelling the stream disposes all three inner subscriptions.
        emitter.setCancellable { disposable.dispose() }
    }
            .distinctUntilChanged()
            .subscribeOn(scheduler)

    /**
     * Only GalleryDownloadStatusCompleted changes an item. Other statuses re-emit the same list,
     * which distinctUntilChanged then drops. An empty or unset list emits nothing.
     */
    private fun observeDownloadStatus(items: AtomicReference<List<VisionGalleryItem>>, lastPage: AtomicReference<List<VisionGalleryItem>>, emitter: FlowableEmitter<VisionGalleryItems>): Disposable = checkDownloadsStatus()
            .concatWith(galleryDownloadStatusSubject.toFlowable(BackpressureStrategy.BUFFER))
            .subscribe({ (url, status) ->
                items.get()?.takeIf { it.isNotEmpty() }?.map { item ->
                    when {
                        // Every item with a matching url is updated. For example, items [a, b] and
                        // (b.url, Completed) give [a, b as Downloaded].
                        url == item.url && status is GalleryDownloadStatusCompleted -> item.copy(Downloaded(status.fileName, status.uri))
                        else -> item
                    }
                }?.let { newItems ->
                    items.set(newItems)
                    // The flag is true when the last page was shorter than the limit, e.g. limit
                    // 20 and 7 items on the last page.
                    emitter.onNext(VisionGalleryItems(newItems, lastPage.get().size < visionGalleryLoadLimit))
                }
            },
                    { SLog.e(TAG, "[getGalleryItems] failed: %s", it) }
            )

    private fun loadMore(visionId: Long, type: VisionGalleryItemType, startDate: Date, endDate: Date?, off: AtomicInteger, items: AtomicReference<List<VisionGalleryItem>>, lastPage: AtomicReference<List<VisionGalleryItem>>, emitter: FlowableEmitter<VisionGalleryItems>): Disposable = loadMoreSubject
            .toFlowable(BackpressureStrategy.BUFFER)
            .doOnNext { SLog.v(TAG, "[loadMore] called") }
            .concatMapSingle {
                repository
                        .getGalleryItems(visionId, type, startDate, off.get(), visionGalleryLoadLimit, endDate)
            }
            .subscribe({ newItems ->
                off.set(off.get() + visionGalleryLoadLimit)
                lastPage.set(newItems)
                val resultItems = items.get().orEmpty() + newItems
                items.set(resultItems)
                // A page shorter than the limit marks the end of the gallery
                emitter.onNext(VisionGalleryItems(resultItems, lastPage.get().size < visionGalleryLoadLimit))
            },
                    { ex ->
                        SLog.e(TAG, "[loadMore] failed: %s", ex)
                        // A failed page ends the whole stream for the subscriber. Later loadMore
                        // calls are then ignored by this stream.
                        emitter.onError(ex)
                    }
            )

    /**
     * LATEST backpressure keeps only the newest reset. Unlike the status observer, this emits even
     * for an empty list.
     */
    private fun clearItems(items: AtomicReference<List<VisionGalleryItem>>, lastPage: AtomicReference<List<VisionGalleryItem>>, emitter: FlowableEmitter<VisionGalleryItems>): Disposable = clearSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnNext { SLog.v(TAG, "[clearItems] called") }
            .subscribe({
                items.get()?.map { it.copy(NotDownloaded) }?.let { newItems ->
                    items.set(newItems)
                    emitter.onNext(VisionGalleryItems(newItems, lastPage.get().size < visionGalleryLoadLimit))
                }
            },
                    { SLog.e(TAG, "[clearItems] failed: %s", it) }
            )

    /**
     * Posts on the scheduler. Every open gallery stream fetches its next page.
     */
    override fun loadMore() = execute(scheduler) { loadMoreSubject.onNext(Unit) }

    /**
     * Single-item form of the same pattern. Statuses that arrive before the repository returns the
     * item are ignored, because the reference is still null.
     */
    override fun getGalleryItem(visionId: Long, url: String): Flowable<VisionGalleryItem> = createFlowable<VisionGalleryItem> { emitter ->
        val item = AtomicReference<VisionGalleryItem>()
        val disposable = CompositeDisposable()

        disposable.add(checkDownloadsStatus()
                .concatWith(galleryDownloadStatusSubject.toFlowable(BackpressureStrategy.BUFFER))
                .subscribe({ (newUrl, status) ->
                    item.get()
                            ?.let { newItem ->
                                when {
                                    newUrl == newItem.url && status is GalleryDownloadStatusCompleted -> newItem.copy(Downloaded(status.fileName, status.uri))
                                    else -> newItem
                                }
                            }?.let { newItem ->
                                item.set(newItem)
                                // Emits on every status, including statuses for other urls, since
                                // this stream has no distinct filter.
                                emitter.onNext(newItem)
                            }
                },
                        { SLog.e(TAG, "[getGalleryItem] failed: %s", it) }
                ))
        disposable.add(repository
                .getGalleryItem(visionId, url)
                .subscribe(
                        {
                            item.set(it)
                            emitter.onNext(it)
                        },
                        emitter::onError
                ))

        emitter.setCancellable(disposable::dispose)
    }.subscribeOn(scheduler)

    /**
     * Runs on the scheduler. Statuses go out on the subject, so both gallery and single-item
     * streams update. Failures are only logged.
     */
    override fun download(visionId: Long, item: VisionGalleryItem) = execute(scheduler) {
        // A url is downloaded only once at a time. A finished or failed download reports disposed,
        // which allows it to be started again.
        if (disposables[item.url]?.isDisposed == false) {
            SLog.w(TAG, "[download] file %s is already downloading", item.url)
            return@execute
        }

        disposables.put(
                item.url,
                repository
                        .download(visionId, item)
                        .observeOn(scheduler)
                        .subscribe(
                                { status -> galleryDownloadStatusSubject.onNext(item.url to status) },
                                { exception -> SLog.e(TAG, "[download] failed[%s][%s]: %s", visionId, item, exception) }
                        ))
    }

    override fun clear(): Completable = repository
            .clear()
            .observeOn(scheduler)

    /**
     * Once the repository cache is cleared, open gallery streams reset every item to
     * NotDownloaded.
     */
    override fun clearCache(): Completable = repository
            .clearCache()
            .observeOn(scheduler)
            .doOnComplete { clearSubject.onNext(Unit) }
}
