/*
 * Holds the state of a feedback form and sends it as a new ticket, with the typed summary and
 * comment, attached images and an optional log archive kept in LiveData for the screen to observe.
 * Text callbacks fill the summary and comment and clear a shown empty-field error, image callbacks
 * add resized images to the list, and the log button either toggles log attachment or opens log
 * settings. sendFeedback validates both fields, turns the images into files, adds the zipped logs,
 * creates the ticket and opens its chat. Each Rx subscription is handed to the base class under
 * one of the integer ids at the end of the file. The log button only toggles attachment once
 * getSettings has set logsEnabled to true; until then it opens log settings.
 */
package ru.bravania.app.feature.feedback.compose

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable
import java.io.File
import java.io.InvalidClassException
import ru.bravania.app.feature.feedback.model.ImageAttachment
import ru.bravania.app.feature.feedback.model.ItemDraft
import ru.bravania.app.feature.feedback.navigator.FeedbackFeatureNavigator
import ru.bravania.app.feature.feedback.validation.FeedbackValidation
import ru.bravania.app.feature.feedback.validation.FeedbackValidationEmpty
import ru.bravania.app.feature.feedback.validation.FeedbackValidationOk
import ru.bravania.app.feedback.FeedbackManager
import ru.bravania.app.util.ImageUtils
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.log.impl.CompositeLog
import ru.bravania.lib.log.impl.FileLog
import ru.bravania.lib.std.file.zip
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.RequestResult
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.feedback.domain.FeedbackInteractor

class FeedbackComposeViewModel(
    private val appSettingsInteractor: AppSettingsInteractor,
    private val feedbackInteractor: FeedbackInteractor,
    private val navigator: FeedbackFeatureNavigator,
    private val feedbackManager: FeedbackManager,
    private val imageUtils: ImageUtils,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    /**
     * True from the moment the send chain is subscribed until its doFinally runs, on success and
     * on error alike.
     */
    private val inProgressInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val inProgress: LiveData<Boolean> = inProgressInternal

    private val summaryInternal: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    private val commentInternal: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }

    private val logsEnabledInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val logsEnabled: LiveData<Boolean> = logsEnabledInternal

    private val isLogAttachedInternal = MutableLiveData<Boolean>().apply { value = false }
    val isLogAttached: LiveData<Boolean> = isLogAttachedInternal

    private val attachedImagesInternal: MutableLiveData<List<ImageAttachment>> =
        MutableLiveData<List<ImageAttachment>>().apply { value = emptyList() }
    val attachedImages: LiveData<List<ImageAttachment>> = attachedImagesInternal

    private val headerValidationInternal = MutableLiveData<FeedbackValidation>().apply { value = FeedbackValidationOk }
    val headerValidation: LiveData<FeedbackValidation> = headerValidationInternal
    private val descriptionValidationInternal = MutableLiveData<FeedbackValidation>().apply { value = FeedbackValidationOk }
    val descriptionValidation: LiveData<FeedbackValidation> = descriptionValidationInternal

    /**
     * Nullable because onAttachLogs stores null when prepareLogFile gives no file; sendFeedback
     * reads null as an empty list.
     */
    private val attachedLogsInternal = MutableLiveData<List<File>?>().apply { value = emptyList() }

    val failedLogsAttachEvent = SingleLiveEvent<ErrorResult>()

    val requestResult = SingleLiveEvent<RequestResult>()
    val onImageFileSizeExceedEvent = SingleLiveEvent<Unit>()

    fun getSettings() {
        val subscription = appSettingsInteractor.getSettings()
            .doOnSubscribe { SLog.v("FeedbackComposeViewModel", "[getSettings] no args") }
            .observeOn(uiScheduler)
            .subscribe({ result ->
                SLog.v("FeedbackComposeViewModel", "[getSettings] succeed: %s", result)
                // Only the logs flag is taken from the settings; on failure it is only logged, so
                // logsEnabled keeps its last value, false at start.
                logsEnabledInternal.value = result.logsEnabled
            }, {
                SLog.e("FeedbackComposeViewModel", "[getSettings] failed: %s", it)
            })
        add(ID_GET_SETTINGS, subscription)
    }

    fun onSummaryChanged(
        newValue: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
        SLog.d("FeedbackComposeViewModel", "[onSummaryChanged] newValue: %s", newValue)
        val summary: String = newValue.toString()
        // Writes only on a real change, so repeated callbacks with the same text do not notify
        // observers again.
        if (summaryInternal.value != summary) {
            summaryInternal.value = summary
        }
        run {
            // Only clears an error: erasing the text does not set FeedbackValidationEmpty again,
            // which sendFeedback alone does.
            if (summary.isNotEmpty()) {
                if (headerValidationInternal.value != FeedbackValidationOk) {
                    headerValidationInternal.value = FeedbackValidationOk
                }
            }
        }
    }

    fun onCommentChanged(
        newValue: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
        val comment = newValue.toString()
        if (commentInternal.value != comment) {
            commentInternal.value = comment
        }
        run {
            if (comment.isNotEmpty()) {
                if (descriptionValidationInternal.value != FeedbackValidationOk) {
                    descriptionValidationInternal.value = FeedbackValidationOk
                }
            }
        }
    }

    /**
     * externalFilesDir receives both the files made from attached images and the temporary log
     * archive.
     */
    fun sendFeedback(externalFilesDir: File) {
        val attachedLogs = attachedLogsInternal.value ?: emptyList()
        val attachedImages = attachedImages.value ?: emptyList()
        // Trimming makes whitespace-only input count as empty, e.g. "   " becomes "" and fails
        // validation below.
        val header = summaryInternal.value?.trim()?.toString() ?: ""
        val description = commentInternal.value?.trim()?.toString() ?: ""

        // The summary is checked first, so when both fields are empty only the header error is
        // shown and the comment error appears on the next attempt.
        if (header.isEmpty()) {
            headerValidationInternal.value = FeedbackValidationEmpty
            return
        }

        if (description.isEmpty()) {
            descriptionValidationInternal.value = FeedbackValidationEmpty
            return
        }

        // flatMapSingle may finish the image conversions in any order, so the file list can differ
        // from the attachment order; zipIfPossible runs inside flatMap and its files are appended
        // after the images.
        val subscription = attachedImages.toObservable()
            .flatMapSingle { attachment ->
                imageUtils.getFileFromImageRequest(attachment.image, externalFilesDir)
            }
            .toList()
            .flatMap { files ->
                feedbackInteractor.create(subject = header, description = description, logs = files + zipIfPossible(attachedLogs, externalFilesDir))
            }
            .doOnSubscribe { SLog.v("FeedbackComposeViewModel", "[sendFeedback] no args") }
            .observeOn(uiScheduler)
            .doOnSubscribe {
                // Placed after observeOn, but subscription is not moved by observeOn, so this runs
                // on the thread that calls subscribe.
                inProgressInternal.setDistinctValue(true)
            }
            .doOnSuccess { feedbackManager.enqueuePeriodicWork() }
            .doOnSuccess { SLog.v("FeedbackComposeViewModel", "[sendFeedback] completed") }
            .doOnError { SLog.e("FeedbackComposeViewModel", "[sendFeedback] failed: %s", it) }
            .doFinally {
                inProgressInternal.setDistinctValue(false)
            }
            .subscribe({ chatId ->
                navigator.navigateToChat(key = chatId, summary = header, draft = ItemDraft.empty)
                // The chat is opened with the returned id before success is reported, and the
                // draft passed to it is empty.
                requestResult.value = RequestResult.Success
            }, {
                requestResult.value = RequestResult.Error
            })

        add(ID_SEND_TICKET, subscription)
    }

    fun onImageAttached(uriString: String) {
        // The limit is 1024 × 1024 × 10 = 10,485,760 bytes; any error from resizing, not just an
        // oversize one, fires onImageFileSizeExceedEvent.
        val subscription = imageUtils.resizeFile(uriString, 1024L * 1024 * 10)
            .observeOn(uiScheduler)
            .subscribeBy(
                onError = {
                    onImageFileSizeExceedEvent.call()
                },
                onSuccess = { request ->
                    attachedImagesInternal.value = attachedImagesInternal.value?.plus(ImageAttachment(request)) ?: listOf(ImageAttachment(request))
                }
            )
        add(ID_ATTACH_IMAGE, subscription)
    }

    fun onImageRemoved(image: ImageAttachment) {
        // Removes every attachment equal to the given one, so duplicates added twice both go.
        attachedImagesInternal.value = attachedImagesInternal.value?.filter { it != image }
    }

    fun onAttachLogClick() {
        // Asserts non-null, which holds because the flag starts false and is set only from
        // settings results. Example: with logs enabled, the first click sets isLogAttached to true
        // and prepares the log file, and a second click sets it to false without clearing
        // attachedLogsInternal; zipIfPossible then ignores those files.
        when (logsEnabledInternal.value!!) {
            true -> {
                isLogAttachedInternal.value = !isLogAttachedInternal.value!!
                if (isLogAttachedInternal.value!!) {
                    onAttachLogs()
                }
            }
            else -> navigator.navigateToLogSettings()
        }
    }

    private fun onAttachLogs() {
        // prepareLogFile runs on uiScheduler because map comes after observeOn.
        val subscription = getFileLog()
            .observeOn(uiScheduler)
            .map { it.prepareLogFile() }
            .subscribe({ fileLog ->
                SLog.v("FeedbackComposeViewModel", "[onAttachLogs] complete")
                // A null file from prepareLogFile is stored as a null list instead of an empty
                // one.
                attachedLogsInternal.value = fileLog?.let { listOf(it) }
            }, { throwable ->
                failedLogsAttachEvent.value = ErrorResult.Failed
                SLog.e("FeedbackComposeViewModel", "[onAttachLogs] error: %s", throwable)
            })
        add(ID_ATTACH_LOGS, subscription)
    }

    // Picks the FileLog either directly or among the children of a CompositeLog
    private fun getFileLog(): Single<FileLog> = Single.create { emitter ->
        SLog.accessLog { log ->
            when (log) {
                is CompositeLog -> log.children.filterIsInstance<FileLog>().firstOrNull()
                is FileLog -> log
                else -> null
            }?.run(emitter::onSuccess) ?: run {
                // Reached when the log is neither a FileLog nor a CompositeLog with a FileLog
                // child; the error carries the log's class name and ends in failedLogsAttachEvent.
                emitter.onError(InvalidClassException(log.javaClass.name, "Log file must be FileLog"))
            }
        }
    }

    /**
     * Gives a one-element list with a new archive only while isLogAttached is true, even when logs
     * is empty; a false or null flag gives an empty list.
     */
    private fun zipIfPossible(logs: List<File>, externalFilesDir: File) =
        isLogAttachedInternal.value?.takeIf { it }
            ?.let {
                // The file is named temp_log_, then a generated part, then .zip.log; deleteOnExit
                // removes it only when the JVM exits, so archives from earlier sends stay until
                // then.
                File.createTempFile("temp_log_", ".zip.log", externalFilesDir)
                    .also { tempArchive ->
                        tempArchive.deleteOnExit()
                        logs.zip(tempArchive)
                    }
                    .let { listOf(it) }
            } ?: emptyList()
}

/**
 * Keys under which subscriptions are handed to the base class, one per kind of request.
 */
private const val ID_SEND_TICKET: Int = 1
private const val ID_GET_SETTINGS: Int = 2
private const val ID_ATTACH_LOGS: Int = 3
private const val ID_ATTACH_IMAGE: Int = 4
private const val EMPTY_STRING: String = ""
private const val TAG = "FeedbackComposeViewModel"
