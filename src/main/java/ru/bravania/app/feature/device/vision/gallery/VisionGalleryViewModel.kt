/*
 * Drives the vision gallery screen. It loads gallery items for the selected device's vision,
 * filtered by a period and by photo or video type, pages through them, and downloads, saves or
 * shares single items. getGalleryItems reads the current filters once when called, so every filter
 * change goes through invalidatePages, which clears the list and subscribes again. A loading
 * placeholder is appended while a page is pending and is removed by the next result or on error.
 * Download, save and share outcomes go out as one-shot events.
 */
package ru.bravania.app.feature.device.vision.gallery

import java.text.DateFormat
import ru.bravania.app.feature.device.vision.gallery.model.GalleryTypes
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGallery
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryDownloadStatus
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryImpl
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryPhoto
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryVideo
import ru.bravania.sdk.vision.domain.model.Downloaded
import ru.bravania.sdk.vision.domain.model.NotDownloaded
import ru.bravania.sdk.vision.domain.model.VisionGalleryItem
import ru.bravania.sdk.vision.domain.model.VisionGalleryItemDownloadStatus
import ru.bravania.sdk.vision.domain.model.VisionGalleryItemType
import ru.bravania.sdk.vision.domain.model.VisionGalleryPhotoItem
import ru.bravania.sdk.vision.domain.model.VisionGalleryVideoItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.vision.gallery.filemanager.VisionFileManager
import ru.bravania.app.feature.device.vision.gallery.model.AllTime
import ru.bravania.app.feature.device.vision.gallery.model.Custom
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryLoading
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryPeriod
import ru.bravania.app.feature.device.vision.gallery.model.ItemsVisionGallery
import ru.bravania.app.feature.device.vision.gallery.model.Today
import ru.bravania.app.feature.device.vision.gallery.model.Week
import ru.bravania.app.feature.device.vision.gallery.model.Yesterday
import ru.bravania.app.feature.device.vision.model.ItemVisionFileShareData
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.VisionImpl
import ru.bravania.sdk.vision.domain.VisionInteractor
import ru.bravania.sdk.vision.domain.model.VisionGalleryItems

private const val TAG = "VisionGalleryViewModel"
private const val TYPE_IMAGE = "image/*"
private const val TYPE_VIDEO = "video/*"
private const val ID_LOAD_MORE = 1
private const val ID_VISION_ID = 2
private const val DAY_AGO_OFFSET = -1
private const val WEEK_AGO_OFFSET = -7

/**
 * Converts a domain item into a view item using the caller's id, showing its date as time of day
 * through dateFormat. The id is not part of the domain model.
 */
private fun mapToView(
    galleryItem: VisionGalleryItem,
    id: Int,
    dateFormat: DateFormat
): ItemVisionGallery {
    return when (galleryItem) {
        is VisionGalleryPhotoItem -> ItemVisionGalleryPhoto(
            id,
            galleryItem.previewUrl,
            galleryItem.url,
            dateFormat.format(galleryItem.date),
            mapToView(galleryItem.downloadStatus),
            galleryItem.date
        )
        is VisionGalleryVideoItem -> ItemVisionGalleryVideo(
            id,
            galleryItem.previewUrl,
            galleryItem.url,
            dateFormat.format(galleryItem.date),
            mapToView(galleryItem.downloadStatus),
            galleryItem.date
        )
    }
}

/**
 * Reverses mapToView before an item is handed back to the interactor. The view id and the
 * formatted date text are dropped, while the date and download status are kept.
 */
private fun mapToDomain(impl: ItemVisionGalleryImpl): VisionGalleryItem {
    return when (impl) {
        is ItemVisionGalleryPhoto -> VisionGalleryPhotoItem(
            impl.previewUrl,
            impl.url,
            impl.date,
            mapToDomain(impl.downloadStatus)
        )
        is ItemVisionGalleryVideo -> VisionGalleryVideoItem(
            impl.previewUrl,
            impl.url,
            impl.date,
            mapToDomain(impl.downloadStatus)
        )
    }
}

/**
 * Download statuses exist under the same names in the domain and view models, so the view-side
 * classes are written with their full package.
 */
private fun mapToView(downloadStatus: VisionGalleryItemDownloadStatus): ItemVisionGalleryDownloadStatus {
    return when (downloadStatus) {
        is Downloaded -> ru.bravania.app.feature.device.vision.gallery.model.Downloaded(
            downloadStatus.fileName,
            downloadStatus.fileUri
        )
        is NotDownloaded -> ru.bravania.app.feature.device.vision.gallery.model.NotDownloaded
    }
}

private fun mapToDomain(downloadStatus: ItemVisionGalleryDownloadStatus): VisionGalleryItemDownloadStatus {
    return when (downloadStatus) {
        is ru.bravania.app.feature.device.vision.gallery.model.Downloaded -> Downloaded(
            downloadStatus.fileName,
            downloadStatus.fileUri
        )
        is ru.bravania.app.feature.device.vision.gallery.model.NotDownloaded -> NotDownloaded
    }
}

/**
 * Unlike the class's own GalleryTypes.mapToDomain, this version throws when both types are off
 * instead of falling back to ALL.
 */
private fun mapToDomain(types: GalleryTypes): VisionGalleryItemType {
    return if (types.photo && types.video) {
        VisionGalleryItemType.ALL
    } else if (types.photo) {
        VisionGalleryItemType.PHOTO
    } else if (types.video) {
        VisionGalleryItemType.VIDEO
    } else {
        throw IllegalStateException("At least one type should be enabled")
    }
}

class VisionGalleryViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val visionInteractor: VisionInteractor,
    private val imageFileManager: VisionFileManager,
    private val videoFileManager: VisionFileManager,
    private val timeProvider: TimeProvider,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {
    
    /**
     * Only the time of day is shown for each item, in the device locale.
     */
    private val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * Starts empty and not on the last page, so the first load appends its placeholder to an empty
     * list.
     */
    private val itemsInternal = MutableLiveData<ItemsVisionGallery>().apply {
        value = ItemsVisionGallery(listOf(), false)
    }
    private val periodInternal = MutableLiveData<ItemVisionGalleryPeriod>().apply {
        value = AllTime
    }
    /**
     * True while a loadMore request is pending. onScrolled checks it so the same page is not
     * requested twice, and each gallery emission clears it.
     */
    private val inProgressInternal = MutableLiveData<Boolean>().apply {
        value = false
    }
    /**
     * Latest vision id of the selected device. It stays empty until the device state first yields
     * one, and downloads are refused until then.
     */
    private val visionIdInternal = MutableLiveData<Long>()
    private val galleryTypesInternal = MutableLiveData<GalleryTypes>().apply {
        value = GalleryTypes()
    }
    /**
     * Captured once at construction and used as the newer bound of every preset period, so that
     * bound does not move while this view model lives.
     */
    private val startDate = Date(timeProvider.now)
    
    val items: LiveData<ItemsVisionGallery> = itemsInternal
    val period: LiveData<ItemVisionGalleryPeriod> = periodInternal
    val galleryTypes: LiveData<GalleryTypes> = galleryTypesInternal
    val onDownloadStarted = SingleLiveEvent<Unit>()
    val onSaveSuccess = SingleLiveEvent<Unit>()
    val onShareFileSucceed = SingleLiveEvent<ItemVisionFileShareData>()
    
    /**
     * Both streams start at construction, so the first page is requested without waiting for any
     * call from the view.
     */
    init {
        observeVisionId()
        getGalleryItems()
    }
    
    /**
     * Keeps only vision ids of a selected device whose vision is a VisionImpl. An id is passed on
     * only when it differs from the last one, and it is delivered on uiScheduler.
     */
    private fun observeVisionId() {
        deviceInteractor.state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device.vision }
            .filter { it is VisionImpl }
            .map { it as VisionImpl }
            .map { it.visionId }
            .distinctUntilChanged()
            .observeOn(uiScheduler)
            .subscribe(visionIdInternal::setValue)
            .let { add(ID_VISION_ID, it) }
    }
    
    private fun getGalleryItems() {
        // Type and range are read here, once per call; later changes only take effect after
        // invalidatePages calls this again. The local startDate shadows the field of the same
        // name.
        val type = galleryTypesInternal.value?.mapToDomain() ?: VisionGalleryItemType.ALL
        val startDate = getStartDate()
        val endDate = getEndDate()
        deviceInteractor.state
            .doOnSubscribe {
                // Adds the loading placeholder as soon as the stream is subscribed.
                itemsInternal.value?.let { itemsInternal.value = it.copy(items = it.items + ItemVisionGalleryLoading) }
            }
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device }
            .distinctUntilChanged { old, new -> old.id == new.id }
            .map { it.vision }
            .filter { it is VisionImpl }
            .map { it as VisionImpl }
            .map { it.visionId }
            .switchMap { visionId ->
                visionInteractor
                    .getGalleryItems(visionId, type, startDate, endDate)
                    .doOnSubscribe {
                        SLog.v("VisionGalleryViewModel",
                            "[getGalleryItems] visionId: %s, type: %s, startTs: %s, endTs: %s",
                            visionId, type, startDate, endDate)
                    }
            }
            .map { it.mapToView() }
            .doOnNext { SLog.v("VisionGalleryViewModel", "[getGalleryItems] succeed: %s", it.items.size) }
            .observeOn(uiScheduler)
            .doOnNext { inProgressInternal.setDistinctValue(false) }
            .doOnError { SLog.e("VisionGalleryViewModel", "[getGalleryItems] failed: %s", it) }
            .subscribe(
                { itemsInternal.setDistinctValue(it) },
                {
                    itemsInternal.value?.let { itemsInternal.value = it.copy(items = it.items.filter { it !is ItemVisionGalleryLoading }) }
                }
            )
            .let { add(ID_LOAD_MORE, it) }
    }
    
    // The range runs backwards in time: the start is the newer bound, the end the older one.
    private fun getStartDate(): Date = when(val period = periodInternal.value) {
        // Every preset period uses the construction time as the newer bound. Only Custom supplies
        // its own bound, its to date.
        null -> startDate
        AllTime -> startDate
        Today -> startDate
        Yesterday -> startDate
        Week -> startDate
        is Custom -> period.to
    }
    
    /**
     * Returns the older bound: null for AllTime, otherwise local midnight moved back by the
     * period. For example, at 14:30 on the 10th, Today gives 00:00 on the 10th, Yesterday 00:00 on
     * the 9th and Week 00:00 on the 3rd. Custom uses its from date as is.
     */
    private fun getEndDate(): Date? {
        val cal = Calendar.getInstance()
        cal.timeInMillis = timeProvider.now
        // Truncating to midnight first means the offsets count whole calendar days, not 24-hour
        // spans from now.
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return when(val period = periodInternal.value) {
            null -> null
            AllTime -> null
            Today -> cal.time
            Yesterday -> { cal.add(Calendar.DATE, DAY_AGO_OFFSET); cal.time }
            Week -> { cal.add(Calendar.DATE, WEEK_AGO_OFFSET); cal.time }
            is Custom -> period.from
        }
    }
    
    fun onShareClick(item: ItemVisionGalleryImpl) {
        SLog.v("VisionGalleryViewModel", "[onShareClick] item: %s", item)
        item.share()
    }
    
    /**
     * Only downloaded items can be shared, since the share data needs the local file URI. Other
     * items are logged and ignored.
     */
    private fun ItemVisionGalleryImpl.share() {
        val downloadStatus = downloadStatus
        if (downloadStatus !is ru.bravania.app.feature.device.vision.gallery.model.Downloaded) {
            SLog.w("VisionGalleryViewModel", "[share] rejected (item %s not downloaded)", this)
            return
        }
        // The MIME type is a wildcard for each kind, so it carries only whether the file is an
        // image or a video.
        val mimeType: String = when (this) {
            is ItemVisionGalleryPhoto -> "image/*"
            is ItemVisionGalleryVideo -> "video/*"
        }
        val data = ItemVisionFileShareData(
            mimeType,
            downloadStatus.fileUri,
            downloadStatus.fileUri
        )
        // Published as a one-shot event for the observer to act on.
        onShareFileSucceed.value = data
    }
    
    /**
     * Needs a known vision id, set by observeVisionId. Before the first one arrives, the request
     * is logged and dropped.
     */
    fun onDownloadAllowed(item: ItemVisionGalleryImpl) {
        SLog.v("VisionGalleryViewModel", "[onDownloadAllowed] item: %s", item)
        val visionId = visionIdInternal.value
        if (visionId == null) {
            SLog.w("VisionGalleryViewModel", "[onDownloadAllowed] rejected (visionId is null)")
            return
        }
        item.download(visionId)
    }
    
    /**
     * A downloaded item is exported from its local file by the image or video file manager, and
     * onSaveSuccess fires. Otherwise the download is requested from the interactor with the item
     * mapped back to the domain, and onDownloadStarted fires.
     */
    private fun ItemVisionGalleryImpl.download(visionId: Long) {
        val downloadStatus = downloadStatus
        if (downloadStatus is ru.bravania.app.feature.device.vision.gallery.model.Downloaded) {
            when (this) {
                is ItemVisionGalleryPhoto -> imageFileManager.exportToGallery(downloadStatus.fileName, downloadStatus.fileUri, this.date)
                is ItemVisionGalleryVideo -> videoFileManager.exportToGallery(downloadStatus.fileName, downloadStatus.fileUri, this.date)
            }
            onSaveSuccess.call()
        } else {
            visionInteractor
                .download(visionId, mapToDomain())
            onDownloadStarted.call()
        }
    }
    
    /**
     * Requests the next page only when no page is pending and the last page has not been reached.
     * It appends the placeholder, asks the interactor for more, and marks a request as in progress
     * until the gallery stream emits again.
     */
    fun onScrolled() {
        SLog.v("VisionGalleryViewModel", "[onScrolled] no args")
        if (inProgressInternal.value == true) return
        if (itemsInternal.value?.isLastPage == true) return
        itemsInternal.value?.let { itemsInternal.value = it.copy(items = it.items + ItemVisionGalleryLoading) }
        visionInteractor.loadMore()
        inProgressInternal.setDistinctValue(true)
    }
    
    /**
     * The item id is its index in the current list, as set by VisionGalleryItems.mapToView, and is
     * passed to the full-screen navigation.
     */
    fun onItemClick(item: ItemVisionGalleryImpl) {
        navigator.navigateToFullscreenGallery(item.id)
    }

    /**
     * Each period handler stores the period and reloads from the first page.
     */
    fun onTodayClick() {
        periodInternal.value = Today
        invalidatePages()
    }

    fun onYesterdayClick() {
        periodInternal.value = Yesterday
        invalidatePages()
    }

    fun onWeekClick() {
        periodInternal.value = Week
        invalidatePages()
    }

    fun onPeriodSelected(beginDate: Date, endDate: Date) {
        periodInternal.value = Custom(beginDate, endDate)
        invalidatePages()
    }
    
    fun onAllTimeClick() {
        periodInternal.value = AllTime
        invalidatePages()
    }
    
    /**
     * Refuses to turn photo off when it is the only enabled type, so at least one type stays on.
     * For example, photo on with video off is rejected, while both on turns photo off and later
     * queries use VIDEO.
     */
    fun onPhotoTypeClick() {
        val types = galleryTypesInternal.value ?: GalleryTypes()
        val togglePhoto = !types.photo
        if (types.photo && !types.video) {
            SLog.w("VisionGalleryViewModel", "[onPhotoTypeClick] rejected (at least one type should be enabled")
            return
        }
        galleryTypesInternal.value = types.copy(photo = togglePhoto)
        invalidatePages()
    }
    
    /**
     * Mirror of onPhotoTypeClick for video: turning video off is refused while photo is off.
     */
    fun onVideoTypeClick() {
        val types = galleryTypesInternal.value ?: GalleryTypes()
        val toggleVideo = !types.video
        if (types.video && !types.photo) {
            SLog.w("VisionGalleryViewModel", "[onVideoTypeClick] rejected (at least one type should be enabled")
            return
        }
        galleryTypesInternal.value = types.copy(video = toggleVideo)
        invalidatePages()
    }

    /**
     * Resets to an empty list that is not the last page, then starts a new load with the current
     * period and types.
     */
    private fun invalidatePages() {
        itemsInternal.value = ItemsVisionGallery(listOf(), false)
        getGalleryItems()
    }

    /**
     * Falls back to ALL when both types are off, so it never throws.
     */
    private fun GalleryTypes.mapToDomain(): VisionGalleryItemType = when {
        photo && video -> VisionGalleryItemType.ALL
        photo && !video -> VisionGalleryItemType.PHOTO
        !photo && video -> VisionGalleryItemType.VIDEO
        else -> VisionGalleryItemType.ALL
    }
    
    private fun ItemVisionGalleryImpl.mapToDomain(): VisionGalleryItem = mapToDomain(this)
    
    /**
     * Each item's id is its index in the returned list; for example, the third item gets id 2.
     */
    private fun VisionGalleryItems.mapToView(): ItemsVisionGallery = ItemsVisionGallery(
        items = items.mapIndexed { index, item -> mapToView(item, index, dateFormat) },
        isLastPage = isLastPage
    )
}
