/*
 * Drives an auto-playing onboarding slideshow. Once the view reports its image area size, stories
 * for the configured screen are fetched and mapped to steps, and the first step's image is
 * downloaded at that size. Each image load, whether it succeeds or fails, restarts a ticking
 * progress counter from that slide's start. When the counter crosses a slide boundary the model
 * advances, and moving past the last slide, an unknown screen name or a failed fetch fires
 * onOnboardingFinish. Presses on the prev and next zones separate a short tap, which changes
 * slide, from a hold longer than CLICK_DELAY_MS, which pauses ticking until release; drags also
 * pause it. Rx work is registered with BaseViewModel under the companion's integer tags, and
 * results are observed on uiScheduler before LiveData is written.
 */
package ru.bravania.app.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ru.bravania.app.onboarding.model.ItemScreenName
import ru.bravania.app.onboarding.model.ItemStep
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.stories.domain.StoriesInteractor
import ru.bravania.sdk.stories.domain.model.ScreenName
import ru.bravania.sdk.stories.domain.model.StoriesItemImpl

/**
 * screenName is matched against ScreenName.values() by value on every fetch and every mark; if
 * nothing matches, onboarding ends instead of loading.
 */
class OnboardingViewModel(
    private val screenName: ItemScreenName,
    private val storiesInteractor: StoriesInteractor,
    private val imageLoader: ImageLoader,
    private val timeProvider: TimeProvider,
    private val statisticsManager: OnboardingStatisticsManager,
    private val uiScheduler: Scheduler
) : BaseViewModel() {
    /**
     * True only between subscribing to the stories fetch and that fetch's finally step.
     */
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val storiesInternal = MutableLiveData<List<ItemStep>>().apply { value = emptyList() }
    /**
     * The slide on screen. prev and next find it with indexOf, which uses equality and returns the
     * first match, so it must be an element of storiesInternal or onboarding ends.
     */
    private val currentStepInternal = MutableLiveData<ItemStep>()
    /**
     * Progress runs on a 0..PROGRESS_TOP_THRESHOLD scale spread evenly across the slides;
     * resumeProgress restarts from this stored value.
     */
    private val storiesProgressInternal = MutableLiveData<Int>().apply { value = 0 }
    private val imageLoadInProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val currentImageInternal = MutableLiveData<ByteArray>()
    /**
     * loadImage returns without loading, or starting progress, until this is set.
     */
    private val imageSizeInternal = MutableLiveData<ImageSize>()
    /**
     * ClickStatusImpl holds the press time; every up or cancel handler resets it to
     * ClickStatusEmpty.
     */
    private val clickStatusInternal = MutableLiveData<ClickStatus>().apply { value = ClickStatusEmpty }
    /**
     * The furthest slide reached, kept for collectOnboardingFinished; prev never lowers it.
     */
    private val lastSlideInternal = MutableLiveData<ItemStep>()
    private val dragInProgressInternal = MutableLiveData<Boolean>().apply { value = false }

    val inProgress = inProgressInternal as LiveData<Boolean>
    val stories = storiesInternal as LiveData<List<ItemStep>>
    val storiesProgress = storiesProgressInternal as LiveData<Int>
    val imageLoadInProgress = imageLoadInProgressInternal as LiveData<Boolean>
    val currentImage = currentImageInternal as LiveData<ByteArray>
    /**
     * Fired on every exit path: close click, running past the last slide, fetch failure, empty
     * result, unknown screen name or a current step missing from the list.
     */
    val onOnboardingFinish = SingleLiveEvent<Unit>()

    init {
        statisticsManager.collectOnboardingStarted()
    }

    /* Accepts image size information to download image depending on current layout. */
    fun onImageSizeDefined(width: Int, height: Int) {
        SLog.v(TAG, "[onImageSizeDefined] width: %s, height: %s", width, height)
        imageSizeInternal.value = ImageSize(width, height)
        // Each call starts a new fetch.
        getStoriesToShow()
    }

    /* Resumes stories progress (gets disabled when user holds the screen).*/
    fun resumeProgress() {
        val stories = stories.value
        // Without a non-empty list nothing ticks, so a resume before the stories arrive is
        // ignored.
        if (stories?.isNotEmpty() == true) {
            SLog.v(TAG, "[resumeProgress] no args")
            storiesProgressInternal.value?.let { // starts only if storiesProgress.value != null
                startStoriesProgress(it)
            }
        }
    }

    /* Pauses stories progress. */
    fun pauseProgress() {
        SLog.v(TAG, "[pauseProgress] no args")
        // Pausing goes through the tag under which startStoriesProgress adds its ticking
        // subscription; storiesProgress is not reset, so a later resume continues from the next
        // value.
        remove(TAG_STORIES_PROGRESS)
    }

    private fun getStoriesToShow() {
        // Any ScreenName whose value equals the constructor's value is accepted; with no match,
        // nothing is fetched.
        val screenName = ScreenName.values().find { it.value == screenName.value }
        if (screenName == null) {
            SLog.w(TAG, "[getStoriesToShow] screenName %s is not supported", this.screenName)
            onOnboardingFinish.call()
            return
        }
        storiesInteractor.getStoriesToShow(screenName)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnSuccess {
                SLog.v(TAG, "[getStoriesToShow] succeed: %s", it)
            }
            .doOnError {
                SLog.e(TAG, "[getStoriesToShow] failed: %s", it)
            }
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({
                when (it) {
                    /* If there are slides to be shown, maps them to the view and starts displaying. */
                    is StoriesItemImpl -> {
                        /* Maps data to the view. */
                        val views = it.mapToView()
                        /* Displays slides. */
                        views.firstOrNull()?.run {
                            // The first slide becomes both the current and the furthest slide
                            // before its image starts loading.
                            currentStepInternal.value = this
                            lastSlideInternal.value = this
                            loadImage(this)
                        }
                        // The list is written after loadImage is called; loadImage's callbacks
                        // read storiesInternal only when the image result is delivered.
                        storiesInternal.value = views
                    }
                    /* Means there are no data to be shown; closes onboarding. */
                    else -> onOnboardingFinish.call()
                }
            }, {
                // A failed fetch closes onboarding, the same as an empty result.
                onOnboardingFinish.call()
            })
            .let { add(TAG_GET_STORIES, it) }
    }

    private fun loadImage(currentStep: ItemStep) {
        val imageSize = imageSizeInternal.value ?: return
        // Both the success and the failure branch restart progress at the slide's start, so a
        // broken image does not stall autoplay. Only success marks the slide as shown.
        imageLoader.loadImageAsByteArray(currentStep.url, imageSize.width, imageSize.height)
            .doOnSubscribe {
                SLog.v(TAG, "[loadImage] currentStep: %s", currentStep)
            }
            .doOnSuccess {
                SLog.v(TAG, "[loadImage] succeed(sizeInBytes: %s)", it.size)
            }
            .observeOn(uiScheduler)
            .subscribe({
                /* Displays image. */
                currentImageInternal.value = it

                /* Restarts stories progress. */
                storiesInternal.value?.indexOf(currentStep)?.let { index ->
                    startStoriesProgress(calculateStartProgress(index))
                }

                /* Marks current slide as shown. */
                markSlideShown(currentStep.id)
            }, {
                // Unlike success, this branch leaves currentImage unchanged and does not call
                // markSlideShown.
                SLog.e(TAG, "[loadImage] failed: %s", it)

                /* Keeps stories progress in step with the current slide. */
                storiesInternal.value?.indexOf(currentStep)?.let { index ->
                    startStoriesProgress(calculateStartProgress(index))
                }
            })
            .let { add(TAG_IMAGE_LOADING, it) }
    }

    private fun markSlideShown(id: Int) {
        // The same lookup as in getStoriesToShow; an unsupported name here also ends onboarding.
        val screenName = ScreenName.values().find { it.value == screenName.value }
        if (screenName == null) {
            SLog.w(TAG, "[markSlideShown] screenName %s is not supported", this.screenName)
            onOnboardingFinish.call()
            return
        }
        // The result is only logged; a failure does not change which slide is shown.
        storiesInteractor.markSlideShown(screenName, id)
            .observeOn(uiScheduler)
            .subscribe({
                SLog.v(TAG, "[markSlideShown] completed")
            }, {
                SLog.e(TAG, "[markSlideShown] failed: %s", it)
            })
            .let { add(TAG_MARK_SLIDE_SHOWN, it) }
    }

    /* Closes onboarding. */
    fun onCloseClick() {
        SLog.v(TAG, "[onCloseClick] no args")
        onOnboardingFinish.call()
    }

    fun collectOnboardingFinished() {
        SLog.v(TAG, "[collectOnboardingFinished] no args")
        // Nothing is collected if no slide was ever set. Completed means the furthest slide equals
        // the last list element; otherwise the skip is reported with the furthest slide's id.
        lastSlideInternal.value?.run {
            if (this == storiesInternal.value?.lastOrNull()) {
                statisticsManager.collectOnboardingCompleted(id)
            } else {
                statisticsManager.collectOnboardingSkipped(id)
            }
        }
    }

    private fun startDelayedClick() {
        // Hold detection: if no up, cancel or drag removes TAG_CLICK_DELAY within 300 ms, progress
        // is paused for the rest of the press.
        Completable.timer(CLICK_DELAY_MS, TimeUnit.MILLISECONDS)
            .doOnSubscribe {
                SLog.v(TAG, "[startDelayedClick] no args")
            }
            .observeOn(uiScheduler)
            .doOnComplete {
                SLog.v(TAG, "[startDelayedClick] completed")
            }
            .subscribe {
                pauseProgress()
            }
            .let { add(TAG_CLICK_DELAY, it) }
    }

    fun onDragStarted() {
        SLog.v(TAG, "[onDragStarted] no args")
        dragInProgressInternal.value = true
        // A drag pauses ticking and drops any pending hold timer, so the release is not judged as
        // a hold.
        pauseProgress()
        remove(TAG_CLICK_DELAY)
    }

    fun onDragEnded() {
        SLog.v(TAG, "[onDragEnded] no args")
        dragInProgressInternal.value = false

        // Resumes only when no press is pending; a pending press decides at its own up or cancel.
        when (clickStatusInternal.value) {
            is ClickStatusEmpty -> {
                resumeProgress()
            }

            else -> {
                // no/op
            }
        }
    }

    fun onPrevDown() {
        SLog.v(TAG, "[onPrevDown] no args")
        // The press time is what onPrevUp compares against CLICK_DELAY_MS.
        clickStatusInternal.value = ClickStatusImpl(timeProvider.now)
        startDelayedClick()
    }

    fun onPrevUp() {
        SLog.v(TAG, "[onPrevUp] no args")
        val status = clickStatusInternal.value as? ClickStatusImpl
        status?.run {
            when {
                // Example: down at 1000 ms and up at 1400 ms gives 400 > 300, a hold, so ticking
                // resumes. Up at 1200 ms gives 200, a tap, and so does any release while a drag is
                // in progress. Without a recorded press, only the reset runs.
                dragInProgressInternal.value != true && timeProvider.now - ts > CLICK_DELAY_MS -> {
                    resumeProgress()
                }
                else -> {
                    remove(TAG_CLICK_DELAY)
                    // A tap moves back. The progress restart comes from loadImage once the image
                    // result arrives.
                    prev()
                }
            }
        }

        clickStatusInternal.value = ClickStatusEmpty
    }

    fun onPrevCancel() {
        SLog.v(TAG, "[onPrevCancel] no args")
        remove(TAG_CLICK_DELAY)
        // During a drag, resuming is left to onDragEnded.
        if (dragInProgressInternal.value != true) {
            resumeProgress()
        }
        clickStatusInternal.value = ClickStatusEmpty
    }

    fun onNextDown() {
        SLog.v(TAG, "[onNextDown] no args")
        // Mirrors onPrevDown for the next zone.
        clickStatusInternal.value = ClickStatusImpl(timeProvider.now)
        startDelayedClick()
    }

    fun onNextUp() {
        SLog.v(TAG, "[onNextUp] no args")
        val status = clickStatusInternal.value as? ClickStatusImpl
        status?.run {
            when {
                // The same hold-or-tap rule as onPrevUp, but a tap calls next, which on the last
                // slide closes onboarding.
                dragInProgressInternal.value != true && timeProvider.now - ts > CLICK_DELAY_MS -> {
                    resumeProgress()
                }
                else -> {
                    remove(TAG_CLICK_DELAY)
                    next()
                }
            }
        }

        clickStatusInternal.value = ClickStatusEmpty
    }

    fun onNextCancel() {
        SLog.v(TAG, "[onNextCancel] no args")
        remove(TAG_CLICK_DELAY)
        if (dragInProgressInternal.value != true) {
            resumeProgress()
        }
        clickStatusInternal.value = ClickStatusEmpty
    }

    private fun prev() {
        SLog.v(TAG, "[prev] no args")
        /* Gets stories list. */
        val stories = storiesInternal.value ?: return

        /* Gets current slide and calculates its index in stories list. */
        val currentStep = currentStepInternal.value ?: return
        // -1 means the current step is not in the list, which ends onboarding.
        val currentIndex = stories.indexOf(currentStep)

        /* Checks if current index is valid. */
        if (currentIndex == -1) {
            SLog.w(TAG, "[prev] invalid index; finish onboarding")
            onOnboardingFinish.call()
            return
        }

        /* Calculates previous slide index.*/
        val prevIndex = currentIndex - 1

        /* Checks if index is valid. */
        val validatedIndex = if (prevIndex == -1) {
            SLog.w(TAG, "[prev] invalid index; finish onboarding")
            0
        } else {
            prevIndex
        }

        /* Updates current displayed slide. */
        currentStepInternal.value = stories[validatedIndex]
        loadImage(stories[validatedIndex])
    }

    private fun next() {
        SLog.v(TAG, "[next] no args")
        /* Gets stories list. */
        val stories = storiesInternal.value ?: return

        /* Gets current slide and calculates its index in stories list. */
        val currentStep = currentStepInternal.value ?: return

        val currentIndex = stories.indexOf(currentStep)

        /* Checks if index is valid. */
        if (currentIndex == -1) {
            SLog.w(TAG, "[next] invalid index; finish onboarding")
            onOnboardingFinish.call()
            return
        }

        /* Checks if current slide is the last one. */
        if (currentIndex == stories.lastIndex) {
            // Both a tap and a progress stop on the last slide end up here.
            SLog.v(TAG, "[next] onboarding finished")
            onOnboardingFinish.call()
            return
        }

        /* Otherwise calculates next slide index. */
        val nextIndex = currentIndex + 1

        /* Updates currently displayed slide and image. */
        currentStepInternal.value = stories[nextIndex]
        loadImage(stories[nextIndex])

        /* Remembers only the most advanced slide. */
        val lastSlide = lastSlideInternal.value
        // Only a higher id replaces the furthest slide, so the comparison assumes ids rise along
        // the list.
        if (lastSlide == null || lastSlide.id < stories[nextIndex].id) {
            lastSlideInternal.value = stories[nextIndex]
        }
    }

    /* Calculates the progress value at which the slide with the given index starts. */
    private fun calculateStartProgress(startSlideIndex: Int): Int {
        val stories = storiesInternal.value ?: return 0
        // Example with 4 slides and index 1: 3/4*1000 = 750, so the result is 250. Index 0 gives
        // 0. With 3 slides and index 1: 666 is truncated, so the start is 334, just past the stop
        // at 333.
        return PROGRESS_TOP_THRESHOLD - ((stories.size - startSlideIndex) / stories.size.toFloat() * PROGRESS_TOP_THRESHOLD).toInt()
    }

    private fun startStoriesProgress(startProgress: Int = 0) {
        SLog.v(TAG, "[startStoriesProgress] startProgress: %s", startProgress)
        val stories = storiesInternal.value ?: return

        // Delay per tick. Each slide spans about 1000/size ticks, so every slide lasts about
        // STORIES_DURATION_MS; for example, 4 slides give 40 ms × 250 ticks = 10 s.
        val storyDurationMs = (stories.size * STORIES_DURATION_MS / PROGRESS_TOP_THRESHOLD)
        // Integer division sets the boundaries: 3 slides give {0, 333, 666, 999}, and 4 slides
        // give {0, 250, 500, 750, 1000}.
        val stops = (0..stories.size).map { (PROGRESS_TOP_THRESHOLD / stories.size * it) }.toSet()

        startStoriesProgress(startProgress, storyDurationMs, stops)
    }

    private fun startStoriesProgress(start: Int, delayMs: Long, stops: Set<Int>) {
        // Emits start+1 through start+1001, for example 251..1251 for start 250. concatMapSingle
        // waits one Single.timer per value, so ticks come in order, delayMs apart.
        Flowable.range(start + 1, PROGRESS_TOP_THRESHOLD + 1)
            .doOnSubscribe {
                SLog.v(
                    TAG,
                    "[startStoriesProgress] start: %s, delay: %s, stops: %s",
                    start,
                    delayMs,
                    stops
                )
            }
            .concatMapSingle { progress ->
                Single.timer(delayMs, TimeUnit.MILLISECONDS)
                    .map { progress }
            }
            .observeOn(uiScheduler)
            .doFinally { SLog.v(TAG, "[startStoriesProgress] finally") }
            .subscribe({ progress ->
                storiesProgressInternal.value = progress
                // Crossing a slide boundary advances to the next slide, or finishes onboarding on
                // the last one.
                if (progress in stops) {
                    next()
                }
            }, {
                SLog.e(TAG, "[startStoriesProgress] failed: %s", it)
            })
            .let { add(TAG_STORIES_PROGRESS, it) }
    }

    companion object {
        private const val TAG = "OnboardingViewModel"

        /**
         * Display time per slide, spread over its share of the progress ticks.
         */
        private const val STORIES_DURATION_MS = 10000L
        /**
         * A press held longer than this counts as a hold, not a tap.
         */
        private const val CLICK_DELAY_MS = 300L
        /**
         * The top of the progress scale shared by all slides.
         */
        private const val PROGRESS_TOP_THRESHOLD = 1000

        /**
         * Integer keys under which subscriptions are added to and removed from BaseViewModel.
         */
        private const val TAG_GET_STORIES = 1
        private const val TAG_STORIES_PROGRESS = 2
        private const val TAG_CLICK_DELAY = 3
        private const val TAG_IMAGE_LOADING = 4
        private const val TAG_MARK_SLIDE_SHOWN = 5
    }
}
