/*
 * Backs a screen for replying to a feedback thread identified by key. It keeps the reply text, the
 * attached images and an optional log attachment in LiveData, and sends them through
 * FeedbackInteractor. On creation, images saved in the draft are checked for existence, resized
 * and shown; on back navigation, the current text and image URIs are saved as a draft before
 * leaving. Sending turns each image into a file, zips the logs into one temp file while the log
 * toggle is on, calls reply, then schedules periodic work. Every subscription is registered
 * through add and observed on uiScheduler before any LiveData is written.
 */
package ru.bravania.app.feature.feedback.reply

import android.net.Uri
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
import ru.bravania.sdk.feedback.domain.model.Draft

class FeedbackReplyViewModel(
    private val key: String,
    private val draft: ItemDraft,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val feedbackInteractor: FeedbackInteractor,
    private val navigator: FeedbackFeatureNavigator,
    private val feedbackManager: FeedbackManager,
    private val imageUtils: ImageUtils,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * True only while the sendReply request is subscribed; set and cleared by that chain.
     */
    private val inProgressInternal = MutableLiveData(false)
    /**
     * Starts from the draft text, so a reopened screen shows the unsent reply. sendReply trims
     * before sending, but the stored value keeps its whitespace.
     */
    private val descriptionInternal = MutableLiveData(draft.text)
    /**
     * Becomes FeedbackValidationEmpty only in sendReply, and returns to Ok in onDescriptionChanged
     * on any non-empty input.
     */
    private val replyValidationInternal = MutableLiveData<FeedbackValidation>(FeedbackValidationOk)

    /**
     * Stays false until getSettings succeeds; while false, onAttachLogClick opens log settings
     * instead of toggling.
     */
    private val logsEnabledInternal = MutableLiveData(false)
    /**
     * The user's log toggle; zipIfPossible adds logs to a reply only while this is true.
     */
    private val isLogAttachedInternal = MutableLiveData(false)
    private val attachedImagesInternal = MutableLiveData<List<ImageAttachment>>(emptyList())
    /**
     * Holds at most one file from prepareLogFile, or null when that returns null; sendReply reads
     * null as an empty list.
     */
    private val attachedLogsInternal = MutableLiveData<List<File>>(emptyList())

    val inProgress: LiveData<Boolean> = inProgressInternal
    val logsEnabled: LiveData<Boolean> = logsEnabledInternal
    val isLogAttached: LiveData<Boolean> = isLogAttachedInternal
    val attachedImages: LiveData<List<ImageAttachment>> = attachedImagesInternal
    val replyValidation: LiveData<FeedbackValidation> = replyValidationInternal
    val description: LiveData<String> = descriptionInternal

    val requestResult = SingleLiveEvent<RequestResult>()
    val onImageFileSizeExceedEvent = SingleLiveEvent<Unit>()
    val failedLogsAttachEvent = SingleLiveEvent<ErrorResult>()
    val onMenuClickEvent = SingleLiveEvent<Boolean>()

    // Lifecycle methods

    init {
        restoreAttachmentsFromDraft()
    }

    private fun restoreAttachmentsFromDraft() {
        // Draft entries that fileExists rejects are dropped without notice.
        val observable = draft.attachments.filter { uri -> fileExists(uri) }
        // Uses the same size limit as onImageAttached; on failure the error is only logged and the
        // list is not replaced.
        imageUtils.resizeFiles(observable, 10485760L)
            .map { it.map { request -> ImageAttachment(request) } }
            .observeOn(uiScheduler)
            .subscribe({ imageAttachments ->
                attachedImagesInternal.value = imageAttachments
            }, { e -> SLog.e(TAG, "[restoreAttachmentsFromDraft] failed: %s", e) })
            .let { add(6, it) }
    }

    // Strings without a scheme are treated as plain paths; only "file" URIs are resolved otherwise
    private fun fileExists(uriString: String): Boolean {
        val uri = Uri.parse(uriString)
        val path = when (uri.scheme) {
            null -> uriString
            "file" -> uri.path
            else -> null
        }
        return path != null && File(path).exists()
    }

    // Input methods

    fun onDescriptionChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        SLog.d(TAG, "[onDescriptionChanged] newValue: %s", newValue)
        // Writes only when the text differs, so observers are not notified of an identical value.
        if (descriptionInternal.value != newValue.toString()) descriptionInternal.value = newValue.toString()
        // A whitespace-only input like "  " clears the error here, yet sendReply trims it to ""
        // and sets FeedbackValidationEmpty again.
        if (newValue.isNotEmpty() && replyValidationInternal.value != FeedbackValidationOk)
            replyValidationInternal.value = FeedbackValidationOk
    }

    // Action methods

    fun getSettings() {
        appSettingsInteractor.getSettings()
            .doOnSubscribe { SLog.v(TAG, "[getSettings] no args") }
            .observeOn(uiScheduler)
            .subscribe({ settings ->
                SLog.v(TAG, "[getSettings] succeed: %s", settings)
                // Only logsEnabled is taken from the settings.
                logsEnabledInternal.value = settings.logsEnabled
            }, { e -> SLog.e(TAG, "[getSettings] failed: %s", e) })
            .let { add(2, it) }
    }

    fun onExpandMenuClick() {
        // Emits the current log toggle, which may be null if never set, through a single-shot
        // event.
        onMenuClickEvent.value = isLogAttachedInternal.value
    }

    fun sendReply(externalFilesDir: File) {
        val logs = attachedLogsInternal.value ?: emptyList()
        val images = attachedImagesInternal.value ?: emptyList()
        // Trimmed text is sent; an empty result stops here before any image or log work.
        val value = descriptionInternal.value?.trim()?.toString() ?: ""
        if (value.isEmpty()) {
            replyValidationInternal.value = FeedbackValidationEmpty
            return
        }
        // Each attachment becomes a file via getFileFromImageRequest, the files are collected into
        // one list, and the zipped log, if any, is appended before reply.
        images.toObservable()
            .doOnNext { SLog.v(TAG, "[sendReply] attachments = %s", it) }
            .flatMapSingle { imageUtils.getFileFromImageRequest(it.image, externalFilesDir) }
            .toList()
            .doOnSuccess { SLog.v(TAG, "[sendReply] filelist = %s", it) }
            .flatMapCompletable {
                feedbackInteractor.reply(key, value, it + zipIfPossible(logs, externalFilesDir))
            }
            .doOnSubscribe { SLog.v(TAG, "[sendReply] no args") }
            .doOnComplete { feedbackManager.enqueuePeriodicWork() }
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnComplete { SLog.v(TAG, "[sendReply] completed") }
            .doOnError { SLog.e(TAG, "[sendReply] failed: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({
                // Images, text and the log toggle are cleared, but attachedLogsInternal keeps its
                // file; it is not sent again unless the toggle is turned back on.
                requestResult.value = RequestResult.Success
                attachedImagesInternal.value = emptyList()
                descriptionInternal.value = ""
                isLogAttachedInternal.value = false
            }, {
                requestResult.value = RequestResult.Error
            })
            .let { add(1, it) }
    }

    fun onBackPressed() {
        // The draft save is asynchronous, so navigation does not wait for it to finish.
        setTicketDraft()
        navigator.navigateUp()
    }

    // Other methods

    private fun setTicketDraft() {
        val text = descriptionInternal.value ?: ""
        // Only source URIs are saved; on restore, entries are kept only if they are scheme-less
        // paths or file URIs that exist.
        val attachments = attachedImagesInternal.value?.map { it.image.sourceUri.toString() } ?: emptyList()
        val draft = Draft(text, attachments)
        feedbackInteractor.setTicketDraft(key, draft)
            .observeOn(uiScheduler)
            .subscribe({
                SLog.v(TAG, "[setTicketDraft] completed")
            }, {
                SLog.e(TAG, "[setTicketDraft] failed: %s", it)
            })
            .let { add(5, it) }
    }

    fun onImageAttached(uriString: String) {
        // Any failure, not only an oversized file, fires onImageFileSizeExceedEvent.
        imageUtils.resizeFile(uriString, 10485760L)
            .observeOn(uiScheduler)
            .subscribeBy(onError = {
                onImageFileSizeExceedEvent.call()
            }, onSuccess = { request ->
                val newImagesList = attachedImagesInternal.value.orEmpty() + ImageAttachment(request)
                attachedImagesInternal.value = newImagesList
            })
            .let { add(4, it) }
    }

    fun onImageRemoved(image: ImageAttachment) {
        // Removes every entry equal to image; a null list stays null.
        attachedImagesInternal.value = attachedImagesInternal.value?.filter { it != image }
    }

    fun onAttachLogClick() {
        // Relies on the field being non-null, which holds from its initial false.
        if (logsEnabledInternal.value!!.not()) {
            navigator.navigateToLogSettings()
            return
        }
        // Turning the toggle off fetches nothing; only turning it on calls onAttachLogs.
        isLogAttachedInternal.value = !isLogAttachedInternal.value!!
        if (isLogAttachedInternal.value!!) onAttachLogs()
    }

    private fun onAttachLogs() {
        getFileLog()
            .observeOn(uiScheduler)
            .map { it.prepareLogFile() }
            .subscribe({ file ->
                SLog.v(TAG, "[onAttachLogs] complete")
                attachedLogsInternal.value = file?.let { listOf(it) }
            }, { error ->
                failedLogsAttachEvent.value = ErrorResult.Failed
                SLog.e(TAG, "[onAttachLogs] error: %s", error)
            })
            .let { add(3, it) }
    }

    private fun getFileLog(): Single<FileLog> {
        // A CompositeLog yields its first FileLog child; any other log type, or a composite
        // without one, fails with InvalidClassException naming the class.
        return Single.create { single ->
            SLog.accessLog { log ->
                when (log) {
                    is CompositeLog -> log.children.firstOrNull { it is FileLog } as? FileLog
                    is FileLog -> log
                    else -> null
                }?.run { single.onSuccess(this) }
                    ?: single.onError(InvalidClassException(log.javaClass.name, "Log file must be FileLog"))
            }
        }
    }

    private fun zipIfPossible(logs: List<File>, externalFilesDir: File): List<File> {
        // When the toggle is off, the logs list is ignored even if it holds a file.
        return if (isLogAttachedInternal.value == true) {
            // Created in externalFilesDir with the given prefix and suffix, and marked for
            // deletion when the JVM exits.
            val logFile = File.createTempFile("temp_log_", ".zip.log", externalFilesDir)
            logFile.deleteOnExit()
            // Writes all log files into the single temp file, which is the only entry returned.
            logs.zip(logFile)
            listOf(logFile)
        } else emptyList()
    }

    companion object {
        private const val TAG = "FeedbackReplyViewModel"
    }

}
