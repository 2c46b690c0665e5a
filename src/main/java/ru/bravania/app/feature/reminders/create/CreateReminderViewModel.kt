/*
 * Runs the create-reminder screen. It keeps two copies of the reminder being edited: a temporary
 * one that dialogs change, and a selected one that is committed when a dialog is applied. The
 * selected one is turned into a CreateReminderItem and sent to RemindersInteractor. At
 * construction it loads device telemetry and unit settings together, which decides whether mileage
 * and motor-hour reminders are offered and supplies their start values. Text and picker callbacks
 * rewrite tempReminderType, apply methods check it and copy it into selectedReminderType, and
 * onDismiss() rolls the temporary copy back to the selected one, while SingleLiveEvent fields tell
 * the view which dialog to open or close and how creation ended.
 */
package ru.bravania.app.feature.reminders.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.zipWith
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.collections.map
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.bravania.app.device.UnitInfo
import ru.bravania.app.device.UnitType
import ru.bravania.app.device.UnitsMapper
import ru.bravania.app.feature.reminders.convertMileageIfNeeded
import ru.bravania.app.feature.reminders.RemindersError
import ru.bravania.app.feature.reminders.create.model.ItemCustomEarlyReminderType
import ru.bravania.app.feature.reminders.create.model.ItemEarlyReminder
import ru.bravania.app.feature.reminders.create.model.ItemEarlyReminderImpl
import ru.bravania.app.feature.reminders.create.model.ItemEarlyReminderOther
import ru.bravania.app.feature.reminders.create.model.ItemNoEarlyReminder
import ru.bravania.app.feature.reminders.create.model.ItemNoSelectedEarlyReminderType
import ru.bravania.app.feature.reminders.create.model.ItemReminderType
import ru.bravania.app.feature.reminders.create.model.ItemReminderTypeByDate
import ru.bravania.app.feature.reminders.create.model.ItemReminderTypeByMileage
import ru.bravania.app.feature.reminders.create.model.ItemReminderTypeByMotorHours
import ru.bravania.app.feature.reminders.create.model.ItemReminderTypeEmpty
import ru.bravania.app.feature.reminders.create.model.ItemSelectedCustomEarlyReminderByDate
import ru.bravania.app.feature.reminders.create.model.ItemSelectedEarlyReminderByDate
import ru.bravania.app.feature.reminders.create.model.ItemSelectedEarlyReminderByMileage
import ru.bravania.app.feature.reminders.create.model.ItemSelectedEarlyReminderByMotorHours
import ru.bravania.app.feature.reminders.create.model.ItemSelectedEarlyReminderType
import ru.bravania.app.feature.reminders.create.model.MileageValidation
import ru.bravania.app.feature.reminders.create.model.MileageValidationEmpty
import ru.bravania.app.feature.reminders.create.model.MileageValidationOk
import ru.bravania.app.feature.reminders.create.model.MileageValidationZero
import ru.bravania.app.feature.reminders.create.model.MotorHoursValidation
import ru.bravania.app.feature.reminders.create.model.MotorHoursValidationEmpty
import ru.bravania.app.feature.reminders.create.model.MotorHoursValidationOk
import ru.bravania.app.feature.reminders.create.model.MotorHoursValidationZero
import ru.bravania.app.feature.reminders.create.model.NameValidation
import ru.bravania.app.feature.reminders.create.model.NameValidationEmpty
import ru.bravania.app.feature.reminders.create.model.NameValidationOk
import ru.bravania.app.feature.reminders.navigator.RemindersFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Mileage
import ru.bravania.sdk.device.domain.model.MileageEmpty
import ru.bravania.sdk.device.domain.model.MileageImpl
import ru.bravania.sdk.device.domain.model.MotorHours
import ru.bravania.sdk.device.domain.model.MotorHoursEmpty
import ru.bravania.sdk.device.domain.model.MotorHoursImpl
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.reminders.domain.RemindersInteractor
import ru.bravania.sdk.reminders.domain.model.CreateReminderDateImpl
import ru.bravania.sdk.reminders.domain.model.CreateReminderItem
import ru.bravania.sdk.reminders.domain.model.CreateReminderMileageImpl
import ru.bravania.sdk.reminders.domain.model.CreateReminderMotorHoursImpl
import ru.bravania.sdk.settings.domain.SettingsInteractor

/**
 * earlyReminderDateOptions is read only at construction, to seed both option lists. deviceId keys
 * every interactor call. Rx results are observed on uiScheduler before any LiveData is touched,
 * because the subscribers assign .value directly.
 */
class CreateReminderViewModel(
    private val deviceId: Long,
    earlyReminderDateOptions: List<ItemEarlyReminder>,
    private val deviceInteractor: DeviceInteractor,
    private val remindersInteractor: RemindersInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val navigator: RemindersFeatureNavigator,
    private val timeProvider: TimeProvider,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {
    /**
     * One-shot events for the view. The first asks it to report that no reminder type is committed
     * yet; the other three open the picker for the matching reminder type.
     */
    val onNotificationTypeNotSelected = SingleLiveEvent<Unit>()
    val onReminderTypeByDateClick = SingleLiveEvent<Unit>()
    val onReminderTypeByMileageClick = SingleLiveEvent<Unit>()
    val onReminderTypeByMotorHoursClick = SingleLiveEvent<Unit>()

    /**
     * These open the early-reminder dialog matching the committed type. The custom one is raised
     * from onEarlyReminderDateClick when the "other" option is tapped.
     */
    val onCustomEarlyReminderByDateClick = SingleLiveEvent<Unit>()
    val onEarlyReminderByDateClick = SingleLiveEvent<Unit>()
    val onEarlyReminderByMileageClick = SingleLiveEvent<Unit>()
    val onEarlyReminderByMotorHoursClick = SingleLiveEvent<Unit>()

    /**
     * Raised after the interactor accepts the reminder, just before navigating up.
     */
    val onReminderCreated = SingleLiveEvent<Unit>()

    /**
     * Closes the current dialog. Calling this event alone does not roll back the working state the
     * way the onDismiss() method does, so apply methods can close without losing what they
     * committed.
     */
    val onDismiss = SingleLiveEvent<Unit>()

    /**
     * Carries the mapped failure of createReminder; a failure to load telemetry is only logged and
     * does not reach it.
     */
    val onError = SingleLiveEvent<RemindersError>()

    /**
     * Gives day, abbreviated month name and four-digit year; the month name follows the device
     * default locale.
     */
    private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    /**
     * Working copy of the early-reminder options shown in the dialog. The no-early-reminder entry
     * is forced to selected, so a fresh screen shows that choice; other entries keep the flag they
     * arrived with.
     */
    private val tempEarlyReminderDateOptionsInternal = MutableLiveData<List<ItemEarlyReminder>>().apply {
        value = earlyReminderDateOptions.map {
            when (it) {
                is ItemNoEarlyReminder -> it.copy(selected = true)
                else -> it
            }
        }
    }
    /**
     * Committed copy of the options, seeded equal to the working one. onEarlyReminderByDateApplied
     * copies the working list into it, and onDismiss() copies it back, so an abandoned dialog
     * restores the previous selection flags.
     */
    private val earlyReminderDateOptionsInternal = MutableLiveData<List<ItemEarlyReminder>>().apply {
        value = tempEarlyReminderDateOptionsInternal.value
    }
    private val inProgressInternal = MutableLiveData(false)
    /**
     * Raw name and comment as typed; the name is checked only when creation is requested.
     */
    private val reminderNameInternal = MutableLiveData("")
    private val reminderCommentInternal = MutableLiveData("")
    /**
     * Latest telemetry readings. They stay Empty until checkReminderTypes succeeds with
     * TelemetryImpl, and while Empty the mileage and motor-hour create branches return without a
     * request.
     */
    private val mileageInternal = MutableLiveData<Mileage>(MileageEmpty)
    private val motorHoursInternal = MutableLiveData<MotorHours>(MotorHoursEmpty)
    /**
     * True only when the device reported a real MileageImpl or MotorHoursImpl reading; both stay
     * false on load failure or other telemetry.
     */
    private val reminderByMileageAvailableInternal = MutableLiveData(false)
    private val reminderByMotorHoursAvailableInternal = MutableLiveData(false)
    /**
     * Reminder type being edited in a dialog; change callbacks replace it freely without
     * validation.
     */
    private val tempReminderTypeInternal = MutableLiveData<ItemReminderType>(ItemReminderTypeEmpty)
    /**
     * Committed reminder type, the one onCreateReminderClick and onEarlyReminderClick read. It
     * starts Empty, which makes both of them raise onNotificationTypeNotSelected.
     */
    private val selectedReminderTypeInternal = MutableLiveData<ItemReminderType>(ItemReminderTypeEmpty)
    private val nameValidationInternal = MutableLiveData<NameValidation>(NameValidationOk)
    /**
     * Starts as a default UnitInfo so unit lookups have a value before settings load; replaced
     * with the mapped settings on success.
     */
    private val unitInfoInternal = MutableLiveData(UnitInfo())
    /**
     * Both start Ok and are reset to Ok on each change of the matching field, so an error set by
     * an apply method clears as soon as the user edits.
     */
    private val mileageValidationInternal = MutableLiveData<MileageValidation>(MileageValidationOk)
    private val motorHoursValidationInternal = MutableLiveData<MotorHoursValidation>(MotorHoursValidationOk)

    /**
     * Read-only views for the layout; all writes go through the Internal fields.
     */
    val tempEarlyReminderDateOptions: LiveData<List<ItemEarlyReminder>> = tempEarlyReminderDateOptionsInternal
    val mileageValidation: LiveData<MileageValidation> = mileageValidationInternal
    val motorHoursValidation: LiveData<MotorHoursValidation> = motorHoursValidationInternal
    val inProgress: LiveData<Boolean> = inProgressInternal
    val reminderByMileageAvailable: LiveData<Boolean> = reminderByMileageAvailableInternal
    val reminderByMotorHoursAvailable: LiveData<Boolean> = reminderByMotorHoursAvailableInternal
    val selectedReminderType: LiveData<ItemReminderType> = selectedReminderTypeInternal
    val tempReminderType: LiveData<ItemReminderType> = tempReminderTypeInternal
    val nameValidation: LiveData<NameValidation> = nameValidationInternal
    val unitInfo: LiveData<UnitInfo> = unitInfoInternal

    /**
     * Loading starts at construction, so unit info and telemetry may still hold defaults when the
     * first user callbacks arrive.
     */
    init {
        checkReminderTypes()
    }

    /**
     * Fetches the device and its unit settings and zips them, so the success handler runs only
     * once both Singles succeed. If either fails, the error is logged and every field keeps its
     * default.
     */
    private fun checkReminderTypes() {
        // Progress turns on when the device request is subscribed and turns off in doFinally of
        // the zipped chain, on success or error.
        val telemetrySingle = deviceInteractor.getDevice(deviceId)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .map { it.telemetry }

        val unitInfoSingle = settingsInteractor.getUnits(deviceId)
            .map { UnitsMapper.mapToView(it) }

        add(
            id = TAG_REMINDER_TYPES,
            disposable = telemetrySingle
                .zipWith(unitInfoSingle)
                .observeOn(uiScheduler)
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe(
                    { (telemetry, unitInfo) ->
                        unitInfoInternal.value = unitInfo
                        // Readings are stored whatever their kind, but each option is enabled only
                        // for a real reading. For example, MileageImpl with MotorHoursEmpty offers
                        // mileage reminders but not motor-hour ones.
                        if (telemetry is TelemetryImpl) {
                            mileageInternal.value = telemetry.mileage
                            motorHoursInternal.value = telemetry.motorHours
                            reminderByMileageAvailableInternal.value = telemetry.mileage is MileageImpl
                            reminderByMotorHoursAvailableInternal.value = telemetry.motorHours is MotorHoursImpl
                        }
                    },
                    { SLog.e(TAG, "[checkReminderTypes] failed: %s", it) },
                )
        )
    }

    /**
     * Abandons the dialog by restoring the last committed reminder type and option flags, then
     * closes. Example: the user picks another date but cancels; tempReminderType returns to the
     * committed one, so reopening the picker shows it.
     */
    fun onDismiss() {
        tempReminderTypeInternal.value = selectedReminderTypeInternal.value
        tempEarlyReminderDateOptionsInternal.value = earlyReminderDateOptionsInternal.value
        onDismiss.call()
    }

    /**
     * Seeds the picker only when the working type is not already by date, so reopening keeps the
     * date being edited. The default is the current moment plus one calendar day, keeping today's
     * time of day.
     */
    fun onReminderTypeByDateClick() {
        if (tempReminderType.value !is ItemReminderTypeByDate) {
            Calendar.getInstance()
                .apply { add(Calendar.DAY_OF_MONTH, 1) }
                .time
                .let { date ->
                    tempReminderTypeInternal.value = ItemReminderTypeByDate(
                        date = date,
                        formatted = dateFormat.format(date),
                    )
                }
        }
        // Fires whether or not the working type was reseeded, so the picker opens in both cases.
        onReminderTypeByDateClick.call()
    }

    /**
     * Switching to mileage starts with empty text and the current unit, falling back to KM when
     * unit info is null; an existing mileage draft is left as is.
     */
    fun onReminderTypeByMileageClick() {
        if (tempReminderType.value !is ItemReminderTypeByMileage) {
            tempReminderTypeInternal.value = ItemReminderTypeByMileage(
                mileage = "",
                unitType = unitInfo.value?.unit ?: UnitType.KM,
            )
        }
        onReminderTypeByMileageClick.call()
    }

    /**
     * An existing motor-hours draft is kept; otherwise a new one starts with empty text.
     */
    fun onReminderTypeByMotorHoursClick() {
        if (tempReminderType.value !is ItemReminderTypeByMotorHours) {
            tempReminderTypeInternal.value = ItemReminderTypeByMotorHours(
                motorHours = "",
            )
        }
        onReminderTypeByMotorHoursClick.call()
    }

    /**
     * Commits the date reminder with its early-reminder choice. Only a preset, a custom offset or
     * an explicit no-early-reminder passes; any other state is logged, and nothing is committed or
     * closed. Unlike the mileage and motor-hour variants, this also commits the option flags, so a
     * later onDismiss() keeps them.
     */
    fun onEarlyReminderByDateApplied() {
        SLog.v(TAG, "[onEarlyReminderByDateApplied] no args")
        // Nothing is applied unless the working type is by date; the let block returns from the
        // whole method.
        val reminderType = tempReminderType.value as? ItemReminderTypeByDate ?: let {
            SLog.w(TAG, "[onEarlyReminderByDateApplied] reminderType is not ItemReminderTypeByDate: %s", tempReminderType.value)
            return
        }
        when (reminderType.earlyReminder) {
            is ItemSelectedEarlyReminderByDate -> Unit
            is ItemSelectedCustomEarlyReminderByDate -> Unit
            ItemNoSelectedEarlyReminderType -> Unit
            else -> {
                SLog.w(TAG, "[onEarlyReminderByDateApplied] earlyReminder is not ItemSelectedEarlyReminderByDate: %s", reminderType.earlyReminder)
                return
            }
        }
        selectedReminderTypeInternal.value = reminderType
        earlyReminderDateOptionsInternal.value = tempEarlyReminderDateOptionsInternal.value
        onDismiss.call()
    }

    /**
     * Same gate as the date variant, but only a mileage early reminder or none passes; the mileage
     * text itself is not checked here.
     */
    fun onEarlyReminderByMileageApplied() {
        SLog.v(TAG, "[onEarlyReminderByMileageApplied] no args")
        val reminderType = tempReminderType.value as? ItemReminderTypeByMileage ?: let {
            SLog.w(TAG, "[onEarlyReminderByMileageApplied] reminderType is not ItemReminderTypeByMileage: %s", tempReminderType.value)
            return
        }
        when (reminderType.earlyReminder) {
            is ItemSelectedEarlyReminderByMileage -> Unit
            ItemNoSelectedEarlyReminderType -> Unit
            else -> {
                SLog.w(TAG, "[onEarlyReminderByMileageApplied] earlyReminder is not ItemSelectedEarlyReminderByMileage: %s", reminderType.earlyReminder)
                return
            }
        }
        selectedReminderTypeInternal.value = reminderType
        onDismiss.call()
    }

    /**
     * Same gate for motor hours: only a motor-hours early reminder or none is committed.
     */
    fun onEarlyReminderByMotorHoursApplied() {
        SLog.v(TAG, "[onEarlyReminderByMotorHoursApplied] no args")
        val reminderType = tempReminderType.value as? ItemReminderTypeByMotorHours ?: let {
            SLog.w(TAG, "[onEarlyReminderByMotorHoursApplied] reminderType is not ItemReminderTypeByMotorHours: %s", tempReminderType.value)
            return
        }
        when (reminderType.earlyReminder) {
            is ItemSelectedEarlyReminderByMotorHours -> Unit
            ItemNoSelectedEarlyReminderType -> Unit
            else -> {
                SLog.w(TAG, "[onEarlyReminderByMotorHoursApplied] earlyReminder is not ItemSelectedEarlyReminderByMotorHours: %s", reminderType.earlyReminder)
                return
            }
        }
        selectedReminderTypeInternal.value = reminderType
        onDismiss.call()
    }

    /**
     * Builds a new by-date type from picker values. The current time of day is kept, and month is
     * zero-based as in Calendar.MONTH, so month 0 is January. The early reminder is not passed, so
     * the constructor's default replaces any choice made on the previous draft.
     */
    fun onDateChange(year: Int, month: Int, day: Int) {
        Calendar.getInstance()
            .apply {
                this.set(Calendar.YEAR, year)
                this.set(Calendar.MONTH, month)
                this.set(Calendar.DAY_OF_MONTH, day)
            }
            .time
            .let { date ->
                tempReminderTypeInternal.setDistinctValue(
                    ItemReminderTypeByDate(
                        date = date,
                        formatted = dateFormat.format(date),
                    ),
                )
            }
    }

    /**
     * Each change replaces the working type with a new mileage draft; start, before and count are
     * text-watcher arguments and are unused. An early reminder on the previous draft is not
     * carried over.
     */
    fun onMileageChange(newValue: CharSequence, start: Int, before: Int, count: Int) {
        val mileageStr = newValue.toString()
        SLog.v(TAG, "[onMileageChange] newValue: %s", mileageStr)
        tempReminderTypeInternal.setDistinctValue(
            ItemReminderTypeByMileage(
                mileage = mileageStr,
                unitType = unitInfo.value?.unit ?: UnitType.KM,
            ),
        )
        // Clears an error shown by onApplyReminderTypeByMileage as soon as the user types.
        mileageValidationInternal.setDistinctValue(MileageValidationOk)
    }

    /**
     * Mirrors onMileageChange: a new motor-hours draft per change, no early reminder carried over,
     * and validation reset to Ok.
     */
    fun onMotorHoursChange(newValue: CharSequence, start: Int, before: Int, count: Int) {
        val motorHoursStr = newValue.toString()
        SLog.v(TAG, "[onMotorHoursChange] newValue: %s", motorHoursStr)
        tempReminderTypeInternal.setDistinctValue(
            ItemReminderTypeByMotorHours(
                motorHours = motorHoursStr,
            ),
        )

        motorHoursValidationInternal.setDistinctValue(MotorHoursValidationOk)
    }

    /**
     * Handles a tap in the early-reminder list of a date reminder. It marks only the entry whose
     * id matches as selected, closes the list, and then acts by entry kind. Example: with ids 0, 1
     * and 2, tapping id 2 leaves only id 2 selected.
     */
    fun onEarlyReminderDateClick(item: ItemEarlyReminder) {
        SLog.v(TAG, "[onEarlyReminderDateClick] item: %s", item)
        val reminderType = tempReminderType.value as? ItemReminderTypeByDate ?: let {
            SLog.w(TAG, "[onEarlyReminderDateClick] reminderType is not ItemReminderTypeByDate: %s", tempReminderType.value)
            return
        }
        // The when is an expression with no else branch, so adding an ItemEarlyReminder subtype
        // stops compilation here until it is handled.
        tempEarlyReminderDateOptionsInternal.value = tempEarlyReminderDateOptions.value?.map { reminder ->
            when (reminder) {
                is ItemNoEarlyReminder -> reminder.copy(selected = reminder.id == item.id)
                is ItemEarlyReminderOther -> reminder.copy(selected = reminder.id == item.id)
                is ItemEarlyReminderImpl -> reminder.copy(selected = reminder.id == item.id)
            }
        }
        // Fires the close event only; the onDismiss() method is not called, so the working state
        // survives.
        onDismiss.call()
        when (item) {
            is ItemNoEarlyReminder -> {
                // No early reminder and a preset both commit at once with no apply step; the
                // selected type takes the whole working one, date included.
                tempReminderTypeInternal.setDistinctValue(reminderType.copy(earlyReminder = ItemNoSelectedEarlyReminderType))
                selectedReminderTypeInternal.value = tempReminderType.value
            }

            is ItemEarlyReminderOther -> {
                // The custom choice is not committed here. The custom dialog edits count and
                // period on the working type, and onEarlyReminderByDateApplied commits it. An
                // existing custom value is kept, so reopening shows its last count and period.
                if (reminderType.earlyReminder !is ItemSelectedCustomEarlyReminderByDate) {
                    tempReminderTypeInternal.setDistinctValue(
                        reminderType.copy(earlyReminder = ItemSelectedCustomEarlyReminderByDate())
                    )
                }
                onCustomEarlyReminderByDateClick.call()
            }

            is ItemEarlyReminderImpl -> {
                // Copies the preset's id, ts and resId; onCreateReminderClick later sends ts as
                // the early offset in seconds.
                tempReminderTypeInternal.setDistinctValue(
                    reminderType.copy(
                        earlyReminder = ItemSelectedEarlyReminderByDate(
                            index = item.id,
                            ts = item.ts,
                            resId = item.resId,
                        ),
                    ),
                )
                selectedReminderTypeInternal.value = tempReminderType.value
            }
        }
    }

    /**
     * Changes only the count of a custom early reminder and keeps its period. It is ignored with a
     * warning unless the working type is by date and already holds a custom early reminder.
     */
    fun onCustomEarlyReminderCountChange(count: Int) {
        SLog.v(TAG, "[onCustomEarlyReminderCountChange] count: %s", count)
        val reminderType = tempReminderType.value as? ItemReminderTypeByDate ?: let {
            SLog.w(TAG, "[onCustomEarlyReminderCountChange] reminderType is not ItemReminderTypeByDate: %s", tempReminderType.value)
            return
        }
        val earlyReminderByDate = reminderType.earlyReminder as? ItemSelectedCustomEarlyReminderByDate ?: let {
            SLog.w(TAG, "[onCustomEarlyReminderCountChange] earlyReminder is not ItemSelectedCustomEarlyReminderByDate: %s", reminderType.earlyReminder)
            return
        }
        tempReminderTypeInternal.setDistinctValue(
            reminderType.copy(
                earlyReminder = ItemSelectedCustomEarlyReminderByDate(
                    count = count,
                    period = earlyReminderByDate.period,
                ),
            ),
        )
    }

    /**
     * Same gates as the count handler, but this one changes the unit of the custom offset.
     */
    fun onCustomEarlyReminderPeriodChange(period: Int) {
        SLog.v(TAG, "[onCustomEarlyReminderPeriodChange] period: %s", period)
        val reminderType = tempReminderType.value as? ItemReminderTypeByDate ?: let {
            SLog.w(TAG, "[onCustomEarlyReminderPeriodChange] reminderType is not ItemReminderTypeByDate: %s", tempReminderType.value)
            return
        }
        val earlyReminderByDate = reminderType.earlyReminder as? ItemSelectedCustomEarlyReminderByDate ?: let {
            SLog.w(TAG, "[onCustomEarlyReminderPeriodChange] earlyReminder is not ItemSelectedCustomEarlyReminderByDate: %s", reminderType.earlyReminder)
            return
        }
        // The view passes a code starting at 1: 1 is minutes, 2 hours and 3 days. Any other value
        // throws IllegalStateException from error().
        val periodType = when (period) {
            1 -> ItemCustomEarlyReminderType.MINUTE
            2 -> ItemCustomEarlyReminderType.HOUR
            3 -> ItemCustomEarlyReminderType.DAY
            else -> error("unexpected period $period")
        }
        tempReminderTypeInternal.setDistinctValue(
            reminderType.copy(
                earlyReminder = ItemSelectedCustomEarlyReminderByDate(
                    count = earlyReminderByDate.count,
                    period = periodType,
                ),
            ),
        )
    }

    /**
     * Sets the early distance on a mileage draft with the current unit, or KM if unit info is
     * null. A draft of another kind is left alone, but validation still resets.
     */
    fun onEarlyReminderMileageChange(newValue: CharSequence, start: Int, before: Int, count: Int) {
        val mileageStr = newValue.toString()
        SLog.v(TAG, "[onEarlyReminderMileageChange] newValue: %s", mileageStr)
        val unit = unitInfo.value?.unit ?: UnitType.KM
        (tempReminderType.value as? ItemReminderTypeByMileage)?.let { reminderType ->
            tempReminderTypeInternal.setDistinctValue(
                reminderType.copy(
                    earlyReminder = ItemSelectedEarlyReminderByMileage(
                        mileage = mileageStr,
                        unitType = unit,
                    )
                )
            )
        }
        mileageValidationInternal.setDistinctValue(MileageValidationOk)
    }

    /**
     * Sets the early hours on a motor-hours draft; a draft of another kind is left alone, but
     * validation still resets.
     */
    fun onEarlyReminderMotorHoursChange(newValue: CharSequence, start: Int, before: Int, count: Int) {
        val motorHoursStr = newValue.toString()
        SLog.v(TAG, "[onEarlyReminderMotorHoursChange] newValue: %s", motorHoursStr)
        (tempReminderType.value as? ItemReminderTypeByMotorHours)?.let { reminderType ->
            tempReminderTypeInternal.setDistinctValue(
                reminderType.copy(
                    earlyReminder = ItemSelectedEarlyReminderByMotorHours(
                        motorHours = motorHoursStr,
                    )
                )
            )
        }
        motorHoursValidationInternal.setDistinctValue(MotorHoursValidationOk)
    }

    /**
     * Commits only the date. An already committed by-date type keeps its early reminder; a
     * committed type of another kind is replaced by a fresh by-date one. The close event fires
     * even when the working type is not by date.
     */
    fun onApplyReminderTypeByDate() {
        SLog.v(TAG, "[onApplyReminderTypeByDate] no args")
        (tempReminderType.value as? ItemReminderTypeByDate)?.let { reminderType ->
            val date = reminderType.date
            // The let skips only a null value; the field starts as Empty, so a first apply
            // replaces Empty with a new by-date type.
            selectedReminderTypeInternal.value?.let { selectedReminderType ->
                selectedReminderTypeInternal.value = (selectedReminderType as? ItemReminderTypeByDate)
                    ?.copy(date = date, formatted = dateFormat.format(date))
                    ?: ItemReminderTypeByDate(date = date, formatted = dateFormat.format(date))
            }
        }
        onDismiss.call()
    }

    /**
     * Validates the draft before committing. "" or spaces give Empty. "abc" fails toIntOrNull and
     * becomes 0, and "-5" is negative; both give Zero, while "120" passes. On failure the method
     * returns before the close event, so the dialog stays open showing the error.
     */
    fun onApplyReminderTypeByMileage() {
        SLog.v(TAG, "[onApplyReminderTypeByMileage] no args")
        (tempReminderType.value as? ItemReminderTypeByMileage)?.let { reminderType ->
            if (reminderType.mileage.isBlank()) {
                mileageValidationInternal.setDistinctValue(MileageValidationEmpty)
                return
            }
            val mileageInt = reminderType.mileage.toIntOrNull() ?: 0
            if (mileageInt <= 0) {
                mileageValidationInternal.setDistinctValue(MileageValidationZero)
                return
            }
            val unit = unitInfo.value?.unit ?: UnitType.KM
            // A committed mileage type keeps its early reminder and unit and takes only the new
            // distance; otherwise a new one gets the current unit.
            selectedReminderTypeInternal.value?.let { selectedReminderType ->
                selectedReminderTypeInternal.value = (selectedReminderType as? ItemReminderTypeByMileage)
                    ?.copy(mileage = reminderType.mileage)
                    ?: ItemReminderTypeByMileage(mileage = reminderType.mileage, unitType = unit)
            }
        }
        onDismiss.call()
    }

    /**
     * Same checks as the mileage apply: blank gives Empty, and unparsable or non-positive text
     * gives Zero. On either result the dialog stays open.
     */
    fun onApplyReminderTypeByMotorHours() {
        SLog.v(TAG, "[onApplyReminderTypeByMotorHours] no args")
        (tempReminderType.value as? ItemReminderTypeByMotorHours)?.let { reminderType ->
            if (reminderType.motorHours.isBlank()) {
                motorHoursValidationInternal.setDistinctValue(MotorHoursValidationEmpty)
                return
            }
            val motorHoursInt = reminderType.motorHours.toIntOrNull() ?: 0
            if (motorHoursInt <= 0) {
                motorHoursValidationInternal.setDistinctValue(MotorHoursValidationZero)
                return
            }
            selectedReminderTypeInternal.value?.let { selectedReminderType ->
                selectedReminderTypeInternal.value = (selectedReminderType as? ItemReminderTypeByMotorHours)
                    ?.copy(motorHours = reminderType.motorHours)
                    ?: ItemReminderTypeByMotorHours(motorHours = reminderType.motorHours)
            }
        }
        onDismiss.call()
    }

    /**
     * Chooses the dialog from the committed type, not the working draft.
     */
    fun onEarlyReminderClick() {
        when (selectedReminderType.value) {
            is ItemReminderTypeByDate -> onEarlyReminderByDateClick.call()
            is ItemReminderTypeByMileage -> onEarlyReminderByMileageClick.call()
            is ItemReminderTypeByMotorHours -> onEarlyReminderByMotorHoursClick.call()
            else -> onNotificationTypeNotSelected.call()
        }
    }

    /**
     * Clears an earlier Empty error once the text is non-empty. Emptying the field does not raise
     * the error again; only onCreateReminderClick sets it.
     */
    fun onNameTextChanged(newValue: CharSequence?, start: Int, before: Int, count: Int) {
        val name = newValue.toString()
        reminderNameInternal.value = name
        if (name.isNotEmpty() && nameValidationInternal.value != NameValidationOk) {
            nameValidationInternal.value = NameValidationOk
        }
    }

    fun onCommentTextChanged(newValue: CharSequence?, start: Int, before: Int, count: Int) {
        val comment = newValue.toString()
        reminderCommentInternal.value = comment
    }

    /**
     * Builds the request from the committed type. A missing name sets the error and stops. Each
     * kind then maps its values into the start, target and early-reminder fields of
     * CreateReminderItem. An uncommitted type raises onNotificationTypeNotSelected instead.
     */
    fun onCreateReminderClick() {
        val name = reminderNameInternal.value ?: ""
        if (name.isEmpty()) {
            nameValidationInternal.value = NameValidationEmpty
            return
        }
        val comment = reminderCommentInternal.value ?: ""
        when (val selectedReminder = selectedReminderType.value) {
            is ItemReminderTypeByDate -> {
                // Early reminder offset in seconds
                val earlyReminderByDate: Long = selectedReminder.earlyReminder.let { earlyReminder ->
                    when (earlyReminder) {
                        is ItemSelectedEarlyReminderByDate -> earlyReminder.ts.toLong()
                        is ItemSelectedCustomEarlyReminderByDate -> {
                            // Turns the custom offset into seconds. Example: count 2 with HOUR
                            // gives 7200 and with DAY gives 172800. The when has no else, so a new
                            // period value must be handled here.
                            when (earlyReminder.period) {
                                ItemCustomEarlyReminderType.MINUTE -> earlyReminder.count.toDuration(DurationUnit.MINUTES).inWholeSeconds
                                ItemCustomEarlyReminderType.HOUR -> earlyReminder.count.toDuration(DurationUnit.HOURS).inWholeSeconds
                                ItemCustomEarlyReminderType.DAY -> earlyReminder.count.toDuration(DurationUnit.DAYS).inWholeSeconds
                            }
                        }

                        else -> 0L
                    }
                }
                // Start is now and target is the chosen date, both cut from milliseconds to whole
                // seconds; for example, 90_500 ms becomes 90.
                val createdAtDate = CreateReminderDateImpl(
                    date = timeProvider.now.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds
                )
                val reminderDate = CreateReminderDateImpl(
                    date = selectedReminder.date.time.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds
                )
                // This holds the offset itself, not a moment, wrapped in the same date type; 0
                // means no early reminder.
                val earlyNotificationDate = CreateReminderDateImpl(
                    date = earlyReminderByDate
                )
                val item = CreateReminderItem(
                    name = name,
                    comment = comment,
                    startDate = createdAtDate,
                    targetDate = reminderDate,
                    earlyReminderDate = earlyNotificationDate,
                )
                createReminder(item = item)
            }

            is ItemReminderTypeByMileage -> {
                // Falls back to a default UnitInfo so conversion has an argument even before
                // settings load.
                val unitInfo = unitInfoInternal.value ?: UnitInfo()
                // The early distance is the typed text, parsed and converted. Unparsable or null
                // text, or no mileage early reminder, gives 0.
                val earlyReminderByMileage = selectedReminder.earlyReminder.let { earlyReminder ->
                    when (earlyReminder) {
                        is ItemSelectedEarlyReminderByMileage -> earlyReminder.mileage?.toIntOrNull()
                            ?.let { convertMileageIfNeeded(unitInfo = unitInfo, mileage = it) } ?: 0
                        else -> 0
                    }
                }
                // Without a real current reading the method returns silently: no request and no
                // event.
                val reminderByMileage = mileageInternal.value as? MileageImpl ?: return
                val currentMileage = CreateReminderMileageImpl(
                    mileage = convertMileageIfNeeded(unitInfo = unitInfo, mileage = reminderByMileage.mileage)
                )
                // Target is the converted current reading plus the converted entered distance,
                // each converted on its own. toInt throws on text that does not parse;
                // onApplyReminderTypeByMileage rejects blank or non-numeric text before
                // committing.
                val plannedMileage = CreateReminderMileageImpl(
                    mileage = convertMileageIfNeeded(unitInfo = unitInfo, mileage = reminderByMileage.mileage)
                            + convertMileageIfNeeded(unitInfo = unitInfo, mileage = selectedReminder.mileage.toInt())
                )
                val earlyNotificationMileage = CreateReminderMileageImpl(
                    mileage = earlyReminderByMileage
                )
                val item = CreateReminderItem(
                    name = name,
                    comment = comment,
                    startMileage = currentMileage,
                    targetMileage = plannedMileage,
                    earlyReminderMileage = earlyNotificationMileage,
                )
                createReminder(item = item)
            }

            is ItemReminderTypeByMotorHours -> {
                // Early hours typed by the user, or 0 if absent or unparsable; converted to
                // minutes below.
                val earlyReminderByMotorHours = selectedReminder.earlyReminder.let { earlyReminder ->
                    when (earlyReminder) {
                        is ItemSelectedEarlyReminderByMotorHours -> earlyReminder.motorHours?.toIntOrNull() ?: 0
                        else -> 0
                    }
                }
                // As with mileage, a missing real reading ends the method with no request.
                val reminderByMotorHours = motorHoursInternal.value as? MotorHoursImpl ?: return
                val currentMotorHours = CreateReminderMotorHoursImpl(
                    motorHours = reminderByMotorHours.minutes
                )
                // Motor hours travel in minutes: target = current minutes + entered hours × 60.
                // Example: 1200 minutes now and "5" typed give 1200 + 300 = 1500. toInt throws on
                // text that does not parse.
                val plannedMotorHours = CreateReminderMotorHoursImpl(
                    motorHours = reminderByMotorHours.minutes + selectedReminder.motorHours.toInt().toDuration(DurationUnit.HOURS).inWholeMinutes.toInt()
                )
                // Example: "2" early hours become 120 minutes; 0 stays 0.
                val earlyNotificationMotorHours = CreateReminderMotorHoursImpl(
                    motorHours = earlyReminderByMotorHours.toDuration(DurationUnit.HOURS).inWholeMinutes.toInt()
                )
                val item = CreateReminderItem(
                    name = name,
                    comment = comment,
                    startMotorHours = currentMotorHours,
                    targetMotorHours = plannedMotorHours,
                    earlyReminderMotorHours = earlyNotificationMotorHours,
                )
                createReminder(item = item)
            }

            else -> onNotificationTypeNotSelected.call()
        }
    }

    /**
     * Sends the request registered under TAG_CREATE_REMINDER, returning without one if unit info
     * is null. Progress is on while the call runs and off in doFinally. Success raises
     * onReminderCreated and leaves through the navigator; failure is logged and posted to onError
     * after mapError.
     */
    private fun createReminder(item: CreateReminderItem) {
        if (unitInfo.value == null) return
        add(
            id = TAG_CREATE_REMINDER,
            disposable = remindersInteractor.createReminder(deviceId = deviceId, item = item)
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .observeOn(uiScheduler)
                .doOnSuccess { SLog.v(TAG, "[createReminder] succeed: %s", it) }
                .doOnError { SLog.e(TAG, "[createReminder] failed: %s", it) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe(
                    {
                        onReminderCreated.call()
                        navigator.navigateUp()
                    },
                    { onError.value = it.mapError() },
                )
        )
    }

    /**
     * The two ids passed to add keep the load and create subscriptions apart; TAG is the log tag.
     */
    private companion object {
        private const val TAG_REMINDER_TYPES = 1
        private const val TAG_CREATE_REMINDER = 2

        private const val TAG = "CreateReminderViewModel"
    }
}
