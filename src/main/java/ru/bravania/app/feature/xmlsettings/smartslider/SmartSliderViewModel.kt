/*
 * Backs an editor for one numeric settings field shown as a slider plus a text box. On creation it
 * subscribes to the device's settings, finds the field, and derives the seek bar range, position,
 * step and description from the field's slider widget. The value is kept in slider units and
 * displayed multiplied by the widget's scale factor. Seek bar moves and typed text both change it;
 * typed text is debounced and divided back into slider units. A processing flag is raised while an
 * edit is in flight, and an accept click writes the value through the interactor only once that
 * flag is false, then signals the screen to close.
 */
package ru.bravania.app.feature.xmlsettings.smartslider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.text.NumberFormat
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong
import ru.bravania.app.feature.xmlsettings.getNumber
import ru.bravania.app.feature.xmlsettings.groups.FieldInfo
import ru.bravania.app.feature.xmlsettings.isNumber
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.Type
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Field
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.SmartSlider
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

/**
 * Only fieldId and groupName of fieldInfo are read; settings results are delivered on uiScheduler.
 */
class SmartSliderViewModel(
    private val deviceId: Long,
    private val fieldInfo: FieldInfo,
    private val settingsInteractor: XmlSettingsInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val titleInternal = MutableLiveData<String>()
    private val tooltipInternal = MutableLiveData<String>()
    private val textValueInternal = MutableLiveData<String?>()
    private val descriptionInternal = MutableLiveData<String>()

    /**
     * Maximum minus minimum, so seek bar positions run from 0 to this range.
     */
    private val rangeInternal = MutableLiveData<Int?>()
    /**
     * Value offset from the minimum, e.g. minimum 10 and value 25 give position 15.
     */
    private val seekBarPositionInternal = MutableLiveData<Int?>()
    private val stepInternal = MutableLiveData<Int?>()
    private val textEditHintInternal = MutableLiveData<String>()

    val title: LiveData<String> = titleInternal
    val tooltip: LiveData<String> = tooltipInternal
    val textValue: LiveData<String?> = textValueInternal
    val description: LiveData<String> = descriptionInternal

    val range: LiveData<Int?> = rangeInternal
    val seekBarPosition: LiveData<Int?> = seekBarPositionInternal
    val step: LiveData<Int?> = stepInternal
    val textEditHint: LiveData<String> = textEditHintInternal

    val onError = SingleLiveEvent<Throwable>()
    val onIncorrectValue = SingleLiveEvent<Any>()
    val onDismiss = SingleLiveEvent<Unit>()

    private val context = MutableLiveData<XmlSettingsContext>()
    /**
     * Current value in slider units; displayed texts are this value times multiValue.
     */
    private val value = MutableLiveData<Int?>()
    private val minValue = MutableLiveData<Int?>()
    /**
     * Scale from slider units to displayed numbers; null until a slider widget has been read,
     * which makes typed input ignored.
     */
    private val multiValue = MutableLiveData<Double?>()
    private val type = MutableLiveData<Type<*>?>()
    /**
     * Raw text-box contents, fed by putValueFromTextEdit and consumed only by observeUserInputs.
     */
    private val inputs = PublishSubject.create<String>()
    /**
     * Seeded with false so the combineLatest in observeAccepted has a first value before any edit
     * happens.
     */
    private val processing = BehaviorSubject.create<Boolean>().apply { onNext(false) }
    private val onAcceptClick = BehaviorSubject.create<Boolean>().apply { onNext(false) }

    init {
        loadSettings()
        observeAccepted()
        observeUserInputs()
    }

    private fun loadSettings() {
        SLog.d(TAG, "[loadSettings] noargs")

        // Every emission reruns the whole initialization below, so a new settings snapshot
        // overwrites the value, position and texts.
        val subscription = settingsInteractor.observeSettings(deviceId)
            .observeOn(uiScheduler)
            .doOnSubscribe { SLog.d(TAG, "[loadSettings] subs") }
            .doFinally { SLog.d(TAG, "[loadSettings] finally") }
            .subscribe({ settings ->
                val contextInfo = settings.context
                this.context.value = contextInfo

                // If the field is absent from this snapshot, only the context is updated and the
                // widgets keep their previous state.
                val field: Field? = contextInfo.getField(fieldInfo.fieldId)
                if (field != null) {
                    initValue(contextInfo, fieldInfo.fieldId)
                    titleInternal.value = field.name
                    tooltipInternal.value = field.tooltip
                    type.value = contextInfo.getType(fieldInfo.fieldId)
                    initSliderValues(field)
                }
            }, { e ->
                SLog.e(TAG, "[loadSettings] failed: %s", e)
                // postValue is used here while the other LiveData updates set value directly.
                this.onError.postValue(e)
            })
        add(LOAD_SETTINGS_DISPOSABLE, subscription)
    }

    /**
     * Copies the stored setting into value only when it is numeric; otherwise value keeps whatever
     * it held before and an incorrect-value event fires, carrying the bad value or, when it is
     * null, no payload.
     */
    private fun initValue(context: XmlSettingsContext, fieldId: String) {
        val value = context.getValue(fieldId)
        if (value != null) {
            if (value.isNumber()) {
                this.value.value = value.getNumber()
            } else {
                onIncorrectValue.postValue(value)
            }

        } else {
            onIncorrectValue.call()
        }
        SLog.d(TAG, "[initValue] fieldId: %s value = %s", fieldId, this.value.value)
    }

    private fun initSliderValues(field: Field) {
        // fetch and validate parameters
        val smartSlider = field.widget?.smartSlider ?: return
        // A missing bound counts as 0, so a slider with neither bound gets range 0.
        val minValue = smartSlider.minValue ?: 0
        val maxValue = smartSlider.maxValue ?: 0

        this.minValue.value = minValue
        this.rangeInternal.value = maxValue - minValue
        this.seekBarPositionInternal.value = value.value?.getNumber()?.minus(minValue)
        this.stepInternal.value = smartSlider.step

        // save multi value
        this.multiValue.value = smartSlider.multiValue.toDouble()

        // update texts
        val desc = getDescription(smartSlider, value.value)
        // Display text is the value scaled and formatted for the default locale, e.g. value 25
        // with multiValue 0.5 gives 12.5; empty when there is no value.
        val text = value.value?.let { NumberFormat.getNumberInstance().format(it * smartSlider.multiValue.toDouble()) }.orEmpty()
        descriptionInternal.value =
            if (desc == null) text else "$desc ($text)"

        SLog.d(
            TAG,
            "[initSliderValues] minValue: %s range = %s step = %s seekBarPositionInternal = %s desc = %s",
            minValue, rangeInternal.value, stepInternal.value, seekBarPositionInternal.value,
            descriptionInternal.value
        )
    }

    /**
     * Returns the text of the first custom description whose bounds both exist and whose inclusive
     * range holds the value, e.g. 0..10 matches 10; entries missing a bound are skipped.
     */
    private fun getDescription(slider: SmartSlider, value: Any?): String? {
        for (customDescription in slider.customDescriptions) {
            val startRange = customDescription.startRange ?: continue
            val endRange = customDescription.endRange ?: continue

            if (IntRange(startRange, endRange).contains(value)) {
                return customDescription.text
            }
        }
        return null
    }

    /**
     * Only records the click; the write happens in onAccepted once no edit is being processed.
     */
    fun putUserValue() {
        onAcceptClick.onNext(true)
    }

    fun putValueFromTextEdit(editTextValue: String) {
        inputs.onNext(editTextValue)
    }

    /**
     * Fires at most once: take(1) ends the chain after the first moment when accept is true and
     * processing is false, so a click made mid-edit waits until the edit finishes.
     */
    private fun observeAccepted() {
        add(
            COLLECT_USER_INPUT_DISPOSABLE,
            processing.toFlowable(BackpressureStrategy.LATEST)
                .combineLatest(onAcceptClick.toFlowable(BackpressureStrategy.LATEST))
                .filter { (process: Boolean, accepted: Boolean) ->
                    !process && accepted
                }
                .take(1)
                .singleOrError()
                .subscribe({ onAccepted() }, { e ->
                    SLog.e(TAG, "[observeAccepted] failed: %s", e)
                })
        )
    }

    /**
     * If the type, the value or the type conversion is null, nothing is written, yet the dismiss
     * event still fires.
     */
    private fun onAccepted() {
        type.value?.let { type ->
            value.value?.let { value ->
                type.valueOf(value)?.let { value ->
                    settingsInteractor.putUserValue(
                        deviceId,
                        fieldInfo.groupName,
                        fieldInfo.fieldId,
                        value
                    )
                }
            }
        }
        onDismiss.call()
    }

    /**
     * Processing is raised on every keystroke before the 500 ms debounce, so accept waits while
     * the user types; typing 1 then 12 within 500 ms processes only 12.
     */
    private fun observeUserInputs() {
        add(
            OBSERVE_USER_INPUT_DISPOSABLE,
            inputs
                .doOnNext { processing.onNext(true) }
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(uiScheduler)
                .doOnNext { input ->
                    if (input.isBlank() || !input.matches(DIGIT_REGEXP)) {
                        // Blank or non-matching text ends processing without touching the slider.
                        processing.onNext(false)
                    }
                }
                .filter { input ->
                    !input.isBlank() && input.matches(DIGIT_REGEXP)
                }.subscribe({ input ->
                    handleUserInput(input)
                }, { e ->
                    SLog.e(TAG, "[observeUserInputs] failed: %s", e)
                })
        )
    }

    private fun handleUserInput(input: String) {
        val mValue = multiValue.value
        val number = input.replace(" ", "")
        val value = number.toDoubleOrNull()
            ?: NumberFormat.getNumberInstance().parse(number)?.toDouble()

        if (mValue == null) {
            processing.onNext(false)
            return
        }
        SLog.v(
            TAG,
            "[putValueFromTextEdit] textValue = %s multivalue = %s",
            input,
            mValue
        )
        if (value == null) {
            SLog.w(TAG, "[putValueFromTextEdit] invalid value: %s ", input)
            onIncorrectValue.call()
            processing.onNext(false)
            return
        }

        // convert the entered number into slider units
        val byMultiValue = if (mValue in -1.0..1.0) {
            ((1.0 / mValue) * value).roundToLong().toDouble()
        } else {
            // Inside -1..1 the value is multiplied by 1/multiValue and rounded, e.g. multiValue
            // 0.1 and input 2.5 give 25; outside, the quotient stays fractional and the toInt
            // below truncates it, e.g. 12 / 5 gives 2.4, then 2.
            value / mValue
        }

        this.minValue.value?.let { minValue ->
            SLog.v(
                TAG,
                "[putValueFromTextEdit] minValue = %s calc = %s value = %s",
                minValue,
                byMultiValue,
                this.value
            )
            // The result is not clamped here, e.g. 25 with minimum 10 gives position 15 even when
            // the range is smaller.
            val progress = (byMultiValue - minValue).toInt()
            // An unchanged position triggers no update, so processing must be cleared here.
            if (seekBarPositionInternal.value == progress) {
                processing.onNext(false)
                return
            } else {
                // Processing stays true after this; within this class it is cleared by
                // putValueFromSeekBar or by later input.
                seekBarPositionInternal.value = progress
            }
        }
    }

    fun putValueFromSeekBar(newProgress: Int) {
        processing.onNext(true)
        SLog.v(
            TAG,
            "[putValueFromSeekBar] value = %s newProgress = %s multivalue = %s minValue = %s range = %s",
            value.value,
            newProgress,
            multiValue.value,
            minValue.value,
            range.value
        )
        // Clamped to 0..range, e.g. range 100 turns 120 into 100 and -5 into 0; with no range the
        // progress passes through unchanged.
        var progress = newProgress
        range.value?.let {
            progress = if (progress > it) {
                it
            } else if (progress < 0) {
                0
            } else {
                progress
            }
        }
        // The field and its slider widget are looked up again from the saved context, and if
        // either is missing the value is left unchanged.
        context.value?.let { context ->
            val field: Field = context.getField(fieldInfo.fieldId)
            ?: return@let
            val slider = field.widget?.smartSlider ?: return@let
            minValue.value?.let { minimum ->
                value.value = progress + minimum
                multiValue.value?.let { multiValue ->
                    val textvalue = NumberFormat.getNumberInstance().format(value.value!! * multiValue)
                    SLog.v(
                        TAG,
                        "[putValueFromSeekBar] new value = %s textvalue = %s",
                        value.value, textvalue
                    )
                    textEditHintInternal.value = textvalue
                    textValueInternal.value = textvalue
                }
                // Description mirrors initSliderValues: custom text followed by the number in
                // parentheses, or the number alone.
                val valueDescription = getDescription(slider, value.value)
                descriptionInternal.value =
                    if (valueDescription == null) "${textEditHintInternal.value}" else "$valueDescription (${textEditHintInternal.value})"
            }
        }
        // Cleared unconditionally, even when no context or minimum was available, so a pending
        // accept can proceed.
        processing.onNext(false)
    }

    companion object {
        private const val TAG = "SmartSliderViewModel"

        /**
         * Each subscription is registered under its own key, and these keys must stay distinct.
         */
        private const val LOAD_SETTINGS_DISPOSABLE = 1
        private const val OBSERVE_USER_INPUT_DISPOSABLE = 2
        private const val COLLECT_USER_INPUT_DISPOSABLE = 3
    }
}
