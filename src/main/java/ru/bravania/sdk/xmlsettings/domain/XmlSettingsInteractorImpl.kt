/*
 * Loads a device's settings structure and variable values, keeps the current XmlSettings in a
 * BehaviorSubject and writes changes back through the slp engine. fetchStructure reads the
 * firmware version, tries stored structure files and then compares remote file hashes, downloading
 * only changed files; each structure found is merged into the subject. fetchVariables turns fields
 * into Variable descriptors, reads values from the cache and then the device, converts them to
 * typed values and merges them. User edits go into the current context, and saveVariables writes,
 * rereads the version and caches the written values. Every update of the subject runs inside
 * scheduler.scheduleDirect.
 */
package ru.bravania.sdk.xmlsettings.domain

import java.io.Closeable
import java.io.IOException
import java.util.regex.Pattern
import ru.bravania.lib.slnet.model.device.Hashes
import ru.bravania.lib.slnet.model.device.Variables
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import retrofit2.Response
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slid.SlidClient
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.lib.slnet.exception.SlnetCodeException
import ru.bravania.lib.slnet.model.device.InputVariables
import ru.bravania.lib.slnet.model.device.TypedVariables
import ru.bravania.lib.slnet.model.device.Variable
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.xmlsettings.data.XmlSettingsDirProvider
import ru.bravania.sdk.xmlsettings.data.XmlSettingsFileDAO
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpEngine
import ru.bravania.sdk.xmlsettings.data.XmlSettingsStreamProvider
import ru.bravania.sdk.xmlsettings.data.context.HasType
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContextImpl
import ru.bravania.sdk.xmlsettings.data.extractor.ModelExtractor
import ru.bravania.sdk.xmlsettings.data.model.json.JsonStructure
import ru.bravania.sdk.xmlsettings.data.model.json.MemoryView
import ru.bravania.sdk.xmlsettings.data.model.json.Field as FieldJson
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.Type
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.TypeS32
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.TypeString
import ru.bravania.sdk.xmlsettings.data.model.xml.Input
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Assertion
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Condition
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Dependence
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.Expression
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.LinkValue
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.Value
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Field
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Forms
import ru.bravania.sdk.xmlsettings.data.parser.json.JsonParser
import ru.bravania.sdk.xmlsettings.data.parser.xml.XmlFormsParser
import ru.bravania.sdk.xmlsettings.data.parser.xml.XmlStringsParser
import ru.bravania.sdk.xmlsettings.data.parser.xml.XmlWidgetsParser
import ru.bravania.sdk.xmlsettings.data.relation.XmlSettingsRelationsManager
import ru.bravania.sdk.xmlsettings.data.relation.XmlSettingsRelationsManagerImpl
import ru.bravania.sdk.xmlsettings.data.relation.factory.FactoryException
import ru.bravania.sdk.xmlsettings.data.relation.factory.RelationFactory
import ru.bravania.sdk.xmlsettings.data.validator.ValidationException
import ru.bravania.sdk.xmlsettings.data.validator.assertion.AssertionValidator
import ru.bravania.sdk.xmlsettings.domain.model.DeviceProperties
import ru.bravania.sdk.xmlsettings.domain.model.Roles
import ru.bravania.sdk.xmlsettings.domain.model.XmlSettingsFile
import ru.bravania.sdk.xmlsettings.domain.model.XmlSettingsFiles
import ru.bravania.sdk.xmlsettings.domain.model.mapToDomain

private const val TAG = "XmlSettingsInteractor"

/**
 * Matches whole strings of ASCII digits only. getType uses it on lineEdit defaults: "42" gives
 * TypeS32, while "-5" or "4.2" gives TypeString.
 */
private val IS_DIGIT = Pattern.compile("[0-9]+")

private const val NAME_FORMS = "forms"
private const val NAME_WIDGETS = "widgets"
private const val NAME_STRINGS = "strings"
private const val NAME_DEPENDENCIES = "dependencies"

private const val NAME_JSON = "json"

private const val EXT_TEMP = "ustsf"
private const val EXT_XML = "xml"

private const val PREFIX_PROPERTIES = "xmlSettingsProperties_"
private const val PREFIX_ROLES = "xmlSettingsRoles_"
private const val PREFIX_VARIABLES = "xmlSettingsVariables_"

private const val INDEX_NOT_FOUND = -1

private const val EMPTY_BYTE: Byte = 0

private const val DELAY_SEC = 2L
/**
 * Bits per byte; getBitfields uses it to turn a field size in bytes into the bit budget its
 * bitfields must fit, e.g. 2 bytes gives 16 bits.
 */
private const val BYTE_SIZE = 8

private const val RETRY_STRUCTURE_REMOTE = 2

/**
 * A hash set is usable only when the strings, widgets and forms hashes are all non-blank; the json
 * and dependencies hashes are not checked here.
 */
private val Hashes.isValid: Boolean
    get() = !(strings.isNullOrBlank() || widgets.isNullOrBlank() || forms.isNullOrBlank())

/**
 * Closes each non-null argument in order. An IOException is swallowed so one failed close does not
 * stop the rest; other exception types still propagate.
 */
fun closeSilently(vararg toClose: Closeable?) {
    for (closeable in toClose) {
        try {
            closeable?.close()
        } catch (ignore: IOException) {
            // ignored
        }
    }
}

/**
 * True when every requested key is among the map's keys; an empty key list gives true.
 */
fun Variables.containsKeys(keys: List<String>): Boolean =
     this.getMap().keys.containsAll(keys)

private const val XML_NAME_STRINGS = "strings"
private const val XML_NAME_WIDGETS = "widgets"
private const val XML_NAME_FORMS = "forms"
private const val XML_NAME_JSON = "json"
private const val XML_NAME_DEPENDENCIES = "dependencies"
/**
 * Downloaded files are first written with this extension; parseRemoteStructure renames them to
 * .xml once they have parsed.
 */
private const val XML_FILE_EXT = "ustsf"

/**
 * The scheduler serves both as the executor for every subject update (scheduleDirect) and as the
 * observeOn/subscribeOn target of the read and write chains. Results from the device therefore
 * arrive on the same scheduler that applies user edits.
 */
internal class XmlSettingsInteractorImpl(
    private val slnetClient: SlnetClient,
    private val slidClient: SlidClient,
    private val cacheStore: CacheStorage,
    private val xmlSettingsFileDAO: XmlSettingsFileDAO,
    private val dirProvider: XmlSettingsDirProvider,
    private val streamProvider: XmlSettingsStreamProvider,
    private val xmlStringsParser: XmlStringsParser,
    private val xmlWidgetsParser: XmlWidgetsParser,
    private val xmlFormsParser: XmlFormsParser,
    private val jsonParser: JsonParser,
    private val modelExtractor: ModelExtractor,
    private val slpEngine: XmlSettingsSlpEngine,
    private val assertionValidator: AssertionValidator,
    private val scheduler: Scheduler
) : XmlSettingsInteractor {

    /**
     * Hold value of current [XmlSettings].
     * Never terminate.
     */
    private val settingsObservable: BehaviorSubject<XmlSettings> = BehaviorSubject.create()

    private fun getTimer(): Single<Long> = Single.timer(DELAY_SEC, TimeUnit.SECONDS, scheduler)

    /**
     * Emits the current and further [XmlSettings] of the device with [deviceId].
     * */
    override fun observeSettings(deviceId: Long): Observable<XmlSettings> {
        // The subject holds one XmlSettings at a time. A subscriber for a device that is not
        // current sees nothing until settings for that device are emitted, and it gets the held
        // value at once only if that value already belongs to deviceId.
        return settingsObservable.filter { it.deviceId == deviceId }
    }

    /**
     * Reset the slp communication with the device.
     * */
    override fun obtainConnection(deviceId: Long, crcCheckEnabled: Boolean): Completable {
        SLog.d(TAG, "[obtainConnection] deviceId: %s", deviceId)
        // observeOn moves the completion and error callbacks onto the shared scheduler.
        return slpEngine.slpReset(deviceId, crcCheckEnabled)
            .observeOn(scheduler)
            .doOnComplete { SLog.d(TAG, "[obtainConnection] slp reset complete") }
            .doOnError { e -> SLog.e(TAG, "[obtainConnection] slp reset error = %s", e) }
    }

    /**
     * Fetch the xml settings structure (that is ustsf files) from local files or remote.
     *
     * Update relevant [XmlSettings] from structure data.
     *
     * Errors are logged.
     *
     * */
    override fun fetchStructure(deviceId: Long): Completable {
        SLog.d(TAG, "[fetchStructure] deviceId: %s", deviceId)
        // A structure can be emitted twice, local first and then remote, and each emission is
        // merged, so a newer remote structure replaces the local one. The values are discarded and
        // only completion or error reaches the caller.
        return loadStructure(deviceId)
            .doOnNext { structure -> SLog.d(TAG, "[fetchStructure] next: %s", structure) }
            .doOnNext { structure -> mergeStructure(deviceId, structure) }
            .doOnError { e -> SLog.e(TAG, e, "[fetchStructure] failed completely: %s", e) }
            .ignoreElements()
    }

    override fun fetchVariables(deviceId: Long, fields: List<Field>, typeProvider: HasType): Completable {
        SLog.d(TAG, "[fetchVariables] settings: %s", fields)
        // Builds Variable descriptors, reads the firmware version, emits cached values when they
        // cover every request and then device values, types each emission with typeProvider and
        // merges it. The caller sees only completion or error.
        return getVars(fields)
            .toFlowable()
            .flatMap { vars -> loadVariables(deviceId, vars) }
            .flatMapSingle { variables -> getTyped(variables, typeProvider) }
            .doOnNext { variables -> SLog.d(TAG, "[fetchVariables] next: %s", variables) }
            .doOnNext { variables -> mergeVariables(deviceId, variables) }
            .doOnError { e -> SLog.e(TAG, e, "[fetchVariables] failed completely: %s", e) }
            .ignoreElements()
    }

    override fun dropUserValues() {
        // Runs on the scheduler like every other subject update. The same settings object is
        // emitted again after clearing, so observers learn of the change without a new instance.
        scheduler.scheduleDirect {
            val settings = settingsObservable.value
            if (settings == null) {
                SLog.v(TAG, "[dropUserValues] skip; no settings")
                return@scheduleDirect
            }
            settings.context.clearNewValues()
            settingsObservable.onNext(settings)
            SLog.v(TAG, "[dropUserValues] completed")
        }
    }

    override fun putUserValue(deviceId: Long, groupName: String, fieldID: String, value: Any?) {
        scheduler.scheduleDirect {
            val settings = settingsObservable.value
            if (settings == null) {
                SLog.v(TAG, "[putUserValue] skip; no settings")
                return@scheduleDirect
            }
            // Edits for any device other than the current one are dropped, also when the current
            // settings carry no device id at all.
            if (settings.deviceId == null || settings.deviceId != deviceId) {
                SLog.w(TAG, "[putUserValue] skip; different device: %s, expected", deviceId, settings.deviceId)
                return@scheduleDirect
            }
            settings.context.putNewValue(fieldID, value)
            // Relations are notified before the emission, so the relations manager has already
            // seen the new value when observers receive the settings.
            applyRelations(settings, groupName)
            settingsObservable.onNext(settings)
        }
    }

    /**
     * Signals a value change to the relations manager and then pushes the current value of each
     * field in groupName. Fields with no id or a null value are left out, and an unknown group
     * pushes an empty map.
     */
    private fun applyRelations(settings: XmlSettings, groupName: String) {
        if (settings.relationsManager != null) {
            val relationsManager = settings.relationsManager
            relationsManager?.emitValueChanged()
        }
        val map = mutableMapOf<String, Any>()
        SLog.v(TAG, "[applyRelations] groupName = %s group = %s", groupName, settings.context.getGroup(groupName))
        settings.context.getGroup(groupName)?.fields?.forEach { field ->
            field.fieldID?.let { fieldId ->
                val value = settings.context.getValue(fieldId)
                if (value != null) {
                    map[fieldId] = value
                }
            }
        }
        if (settings.relationsManager != null) {
            val relationsManager = settings.relationsManager
            relationsManager?.updateVariables(map)
        }
    }

    /**
     * Merge [XmlSettings] from [structure] and scheduled the result to emit.
     * */
    private fun mergeStructure(deviceId: Long?, structure: XmlSettingsStructure) {
        scheduler.scheduleDirect {
            SLog.v(TAG, "[mergeStructure] deviceId: %s, structure: %s", deviceId, structure)
            val settings = settingsObservable.value
            // has settings. is it for the right device?
            if (settings != null && settings.deviceId == deviceId) {
                SLog.d(TAG, "[mergeStructure] emit updated; structure: %s", structure)
                // For the same device the existing context is updated in place and the existing
                // relations manager is kept, not rebuilt from the new forms. Any XmlSettings copy
                // sharing this context sees the new structure as well.
                val context = settings.context
                context.forms = structure.forms
                // A structure carries memory views when built from a json model and forms-derived
                // field types otherwise; memory views take priority when present.
                if (structure.memoryViews != null) {
                    context.memoryViews = structure.memoryViews
                } else {
                    context.setTypes(structure.fieldTypes)
                }
                // The same instance is emitted again; BehaviorSubject does not drop repeated
                // items, so observers receive it once more.
                settingsObservable.onNext(settings)
                return@scheduleDirect
            }
            // do not have settings. it is for other device. emit new.
            SLog.d(TAG, "[mergeStructure] emit new; structure: %s", structure)
            // No current settings, or settings for another device: a fresh context and relations
            // manager are built, and the previous settings are replaced in the subject.
            val context: XmlSettingsContext = XmlSettingsContextImpl()
            SLog.d(TAG, "[mergeStructure] emit new; context: %s forms: %s", context, structure.forms)
            context.forms = structure.forms
            SLog.d(
                TAG,
                "[mergeStructure] emit new; forms.size: %s memoryViews?.size: %s",
                structure.forms.forms.size,
                structure.memoryViews?.size
            )
            if (structure.memoryViews != null) {
                SLog.d(TAG, "[mergeStructure] emit new; from memory views")
                // If assigning memory views throws, the context falls back to the structure's
                // field types.
                try {
                    context.memoryViews = structure.memoryViews
                    SLog.d(TAG, "[mergeStructure] emit new; from memory views complete")
                } catch (e: Throwable) {
                    SLog.e(TAG, "[mergeStructure] emit new; from memory views error: %s", e)
                    context.setTypes(structure.fieldTypes)
                }
            } else {
                context.setTypes(structure.fieldTypes)
            }
            SLog.d(TAG, "[mergeStructure] emit new; context init complete")
            // Building relations removes assertions that link unknown fields, validates the rest,
            // creates their relations and runs the dependence actions. If this throws, the task
            // ends here and nothing is emitted.
            val relationsManager = createRelationsManager(context)
            // Newly built settings always carry the UNDEFINED source tag.
            val newSettings = XmlSettings.undefined(deviceId, context, relationsManager)
            SLog.d(TAG, "[mergeStructure] emit new settings = %s", newSettings)
            settingsObservable.onNext(newSettings)
        }
    }

    /**
     * Merge [XmlSettings] from [variables] and scheduled the result to emit.
     * If settings do not exists returns immediately.
     * */
    private fun mergeVariables(deviceId: Long?, variables: TypedVariables) {
        // Values are applied only to the current device. Values fetched before any structure
        // exists, or for another device, are dropped rather than kept for later.
        scheduler.scheduleDirect {
            SLog.v(TAG, "[mergeVariables] deviceId: %s, variables: %s", deviceId, variables)
            val settings = settingsObservable.value
            if (settings == null) {
                SLog.w(TAG, "[mergeVariables] skip; no settings found")
                return@scheduleDirect
            }
            if (settings.deviceId != deviceId) {
                SLog.w(TAG, "[mergeVariables] skip; different device: %s, expected: %s", deviceId, settings.deviceId)
                return@scheduleDirect
            }
            SLog.d(TAG, "[mergeVariables] emit updated; variables: %s", variables)
            // The device values become the context's original values and are also passed to the
            // relations manager, so relations evaluate against what the device holds.
            settings.context.putOrigValues(variables.getMap())
            if (settings.relationsManager != null) {
                val relationsManager = settings.relationsManager
                if (relationsManager != null) {
                    relationsManager.updateVariables(variables.getMap())
                }
            }
            settingsObservable.onNext(settings)
        }
    }

    /**
     * @return Complete if everything is OK otherwise returns an error.
     * */
    override fun saveVariablesForceGsm(deviceId: Long, variablesMap: Map<String, Any>): Completable {
        // Unlike saveVariables, a successful write here neither updates the cache nor merges the
        // values into the current settings.
        val variables = TypedVariables(variablesMap as MutableMap<String, Any>)
        SLog.d(TAG, "[saveVariablesForceGsm] deviceId: %s, vars: %s", deviceId, variables)
        val settings = settingsObservable.value
        // With no current settings this throws IllegalStateException at once, when the method is
        // called, before any Completable is returned; the context of the current settings is used
        // for mapping.
        checkNotNull(settings) { "context not found" }
        val context = settings.context
        checkNotNull(context) { "context not found" }

        // slp map; slp write
        return slpEngine.mapOutputVariablesForceGsm(context, variables)
            .flatMap { variables -> slpEngine.slpWriteForceGsm(deviceId, variables) }
            .observeOn(scheduler)
            .doOnSuccess { string -> SLog.d(TAG, "[saveVariablesForceGsm] completed[%s]: %s", deviceId, string) }
            .doOnError { throwable -> SLog.e(TAG, "[saveVariablesForceGsm] failed[%s]: %s", deviceId, throwable) }
            .ignoreElement()
    }

    /**
     * After a successful write the firmware version is read again and used as the cache key. The
     * values the caller passed are stored in the cache as strings under that version and merged
     * into the current settings as original values.
     */
    override fun saveVariables(deviceId: Long, variablesMap: Map<String, Any>): Completable {
        val variables = TypedVariables(variablesMap as MutableMap<String, Any>)
        SLog.d(TAG, "[saveVariables] deviceId: %s, vars: %s", deviceId, variables)
        val settings = settingsObservable.value
        checkNotNull(settings) { "context not found" }
        val context = settings.context
        checkNotNull(context) { "context not found" }

        // slp map; slp write; cache and merge by firmware version
        return slpEngine.mapOutputVariables(context, variables)
            .flatMap { variables -> slpEngine.slpWrite(deviceId, variables) }
            .flatMap { version -> slpEngine.slpGetVersion(deviceId) }
            .observeOn(scheduler)
            .doOnSuccess { string -> putToCache(deviceId, string, variables) }
            .doOnSuccess { string -> mergeVariables(deviceId, variables) }
            .doOnSuccess { string -> SLog.d(TAG, "[saveVariables] completed[%s]: %s", deviceId, string) }
            .doOnError { throwable -> SLog.e(TAG, "[saveVariables] failed[%s]: %s", deviceId, throwable) }
            .ignoreElement()
    }

    override fun readVariable(deviceId: Long, key: String, forceRemote: Boolean): Single<Any> {
        // With forceRemote the device is read directly. Otherwise the first emission of
        // loadVariables is used: the cached map when the cache already holds the key, which never
        // reaches the device read, and the device reply otherwise. A missing or null value for the
        // key fails with NoSuchFieldError.
        val variables = InputVariables(listOf(Variable(key)))
        SLog.d(TAG, "[readVariable] device = %s variables: %s ignore cache value = %s", deviceId, variables, forceRemote)
        return (
                if (forceRemote) {
                    slpEngine.slpRead(deviceId, variables)
                } else {
                    loadVariables(deviceId, variables)
                        .firstOrError()
                })
            .observeOn(scheduler)
            .flatMap { output ->
                output.get(key)?.let {
                    Single.just(it)
                } ?: Single.error(NoSuchFieldError())
            }
            .doOnSuccess { string -> SLog.d(TAG, "[readVariable] completed[%s]: %s", deviceId, string) }
            .doOnError { throwable -> SLog.e(TAG, "[readVariable] failed[%s]: %s", deviceId, throwable) }
    }

    private fun getVars(fields: List<Field>): Single<InputVariables> {
        val settings = settingsObservable.value
        // Settings are captured when the method is called, but descriptors are built only on
        // subscription. With memory views, each field is looked up in every view and one addressed
        // Variable is added per view that defines it, so a field found in no view is left out.
        // Without views every field becomes a Variable carrying only its id. A null fieldID
        // throws.
        return Single.defer {
            val context = settings?.context
            val memoryViews = context?.memoryViews
            val variables = mutableListOf<Variable>()
            fields.forEach { field ->
                if (memoryViews != null) {
                    memoryViews.forEach { memoryView ->
                        putFromField(variables, field.fieldID!!, memoryView)
                    }
                } else {
                    variables.add(Variable(field.fieldID!!))
                }
            }
            Single.just(InputVariables(variables))
        }
            .subscribeOn(scheduler)
    }

    private fun getVars(settings: XmlSettings): InputVariables {
        val fieldIds = settings.context.getFieldIds()
        val memoryViews = settings.context.memoryViews
        if (memoryViews != null) {
            val variables = mutableListOf<Variable>()
            for (memoryView in memoryViews) {
                for (varId in fieldIds) {
                    putFromField(variables, varId, memoryView)
                }
            }
            return InputVariables(variables)
        } else {
            val variables: MutableList<Variable> = ArrayList()
            for (varId in fieldIds) {
                variables.add(Variable(varId))
            }
            return InputVariables(variables)
        }
    }

    /**
     * Adds a descriptor only when this memory view defines a field with the id; otherwise the list
     * is left unchanged.
     */
    private fun putFromField(variables: MutableList<Variable>, varId: String, memoryView: MemoryView) {
        val field = memoryView.getField(varId)
        if (field != null) {
            variables.add(mapVariable(memoryView, field))
        }
    }

    /**
     * Builds an addressed descriptor from the view's field: id, block id and size, address, region
     * id and size. The field id and address, the view's region and the region's id must be
     * non-null, or this throws.
     */
    private fun mapVariable(memoryView: MemoryView, field: FieldJson): Variable {
        return Variable(
            field.id!!,
            field.blockId,
            field.blockSize,
            field.address!!,
            memoryView.region!!.id!!,
            field.size
        )
    }

    /**
     * Wrapping toTyped in defer delays conversion until subscription and turns anything it throws
     * into an error signal.
     */
    private fun getTyped(variables: Variables, typeProvider: HasType): Single<TypedVariables> {
        return Single.defer {
            try {
                SLog.d(TAG, "[getTyped] variables: %s", variables)
                Single.just(toTyped(variables, typeProvider))
            } catch (throwable: Throwable) {
                Single.error(throwable)
            }
        }
    }

    private fun loadVariables(deviceId: Long, vars: InputVariables): Flowable<Variables> {
        // The firmware version is read from the device on every call, even when the cache then
        // answers. Cached and device values are both keyed by that version.
        return slpEngine.slpGetVersion(deviceId)
            .toFlowable()
            .flatMap { version ->
                loadVariablesLocal(deviceId, version, vars)
                    .concatWith(loadVariablesRemote(deviceId, version, vars))
                    .doOnError { e -> SLog.e(TAG, "[loadVariables] failed: %s", e) }
            }
    }

    /**
     * Load [Variables] from cache. Return empty result if results does not contain all vars.
     * */
    private fun loadVariablesLocal(deviceId: Long, firmwareVersion: String, input: InputVariables): Maybe<Variables> {
        return Maybe.defer {
            SLog.d(TAG, "[loadVariablesLocal] deviceId: %s, firmware: %s, input: %s", deviceId, firmwareVersion, input)
            // The key combines device id and firmware version, so values cached under another
            // firmware are never returned.
            val id = getVariablesKey(deviceId, firmwareVersion)
            // as? turns a missing or differently typed entry into a miss instead of an exception.
            val result = cacheStore.getTyped(id, Variables::class.java) as? Variables
            val inputVars = input.variables.map { it.id }
            val cached = result?.getMap()?.keys
            // A partial hit falls through to the device read in loadVariables. An empty request
            // counts as a hit whenever any entry is cached for this device and firmware.
            return@defer if (result != null && cached != null && cached.containsAll(inputVars)) {
                SLog.d(TAG, "[loadVariablesLocal] result: %s", result)
                // Cached entries that came back as lists are replaced in place by their string
                // form; all other entries stay as they are.
                for ((key, value) in result.getMap()) {
                    (mapToStringIfArray(value))?.let { result.put(key, it) }
                }
                Maybe.just(result)
            } else Maybe.empty()
        }
            .subscribeOn(scheduler)
            .doOnError { e -> SLog.e(TAG, "[loadVariablesLocal] failed: %s", e) }
    }

    /**
     * Treats a list as bytes: each Double element is truncated to Int and then to Byte, any other
     * element becomes 0, and the text ends at the first zero byte. [72.0, 105.0, 0.0, 55.0] gives
     * "Hi". The bytes are decoded with the platform default charset, and a value that is not a
     * list returns null, so the caller keeps it unchanged.
     */
    private fun mapToStringIfArray(value: Any?): String? {
        return (value as? ArrayList<*>)?.let { list ->
            val bytes = list.map {
                (it as? Double)?.toInt()?.toByte() ?: 0
            }.toByteArray()
            val index = bytes.indexOf(0)
            if (index == -1) String(bytes.copyOfRange(0, bytes.size)) else String(bytes.copyOfRange(0, index))
        }
    }

    /**
     * Load [Variables] from the device by slp and put them to the cache.
     * Return only the requested vars.
     * */
    private fun loadVariablesRemote(deviceId: Long, firmwareVersion: String, input: InputVariables): Maybe<Variables> {
        SLog.d(TAG, "[loadVariablesRemote] deviceId: %s, firmware: %s, input: %s", deviceId, firmwareVersion, input)
        // The whole device reply is cached before filtering, so extra values the device returns
        // are cached too. Requested ids that are missing or null in the reply are simply absent
        // from the result.
        return slpEngine.slpRead(deviceId, input)
            .observeOn(scheduler)
            .doOnSuccess { values -> putToCache(deviceId, firmwareVersion, values) }
            .map {
                val variablesIds = input.variables.map { it.id }
                val filteredValues = Variables()
                for (id in variablesIds) {
                    if (it.get(id) != null) {
                        val value = it.get(id)!!
                        filteredValues.put(id, value)
                    }
                }
                filteredValues
            }
            .doOnSuccess { values ->
                SLog.d(
                    TAG, "[loadVariablesRemote] completed; deviceId: %s, variables: %s",
                    deviceId, values
                )
            }
            .toMaybe()
    }

    /**
     * Typed values are stored as their toString text and merged with whatever is already cached
     * under the same key.
     */
    private fun putToCache(deviceId: Long, firmwareVersion: String, variables: TypedVariables) {
        putToCache(deviceId, firmwareVersion, toString(variables))
    }

    /**
     * Merges into the existing entry rather than replacing it: new keys are added and existing
     * keys overwritten, so values cached earlier for other fields under the same version remain.
     */
    private fun putToCache(deviceId: Long, firmwareVersion: String, variables: Variables) {
        val key = getVariablesKey(deviceId, firmwareVersion)
        var savedVariables = cacheStore.getTyped(key, Variables::class.java) as? Variables
        if (savedVariables == null) {
            savedVariables = Variables()
        }
        savedVariables.putAll(variables)
        cacheStore.putTyped(key, savedVariables)
    }

    private fun getVariablesKey(deviceId: Long, firmwareVersion: String): String {
        // Same text as PREFIX_VARIABLES followed by the device id, an underscore and the firmware
        // version; device 7 on firmware "1.2" gives xmlSettingsVariables_7_1.2.
        return "xmlSettingsVariables_$deviceId" + "_" + firmwareVersion
    }

    /**
     * Load [XmlSettingsStructure] from local files and then from remote by device id.
     * The remote loading is retried on an error.
     *
     * */
    private fun loadStructure(deviceId: Long): Flowable<XmlSettingsStructure> {
        SLog.d(TAG, "[loadStructure] deviceId: %s", deviceId)
        // The local structure, if any, is emitted first, and the remote check then runs
        // regardless. The remote part is resubscribed up to two more times after an error, three
        // attempts in all, and a final error fails the whole stream.
        return slpEngine.slpGetVersion(deviceId)
            .toFlowable()
            .flatMap { version ->
                Maybe.concat(
                    loadStructureLocal(deviceId, version),
                    loadStructureRemote(deviceId, version).retry(2L)
                )
            }
    }

    /**
     * Load [XmlSettingsStructure] from persistence files by device id.
     *
     * Return empty result if files are not exists.
     * Return empty result if an error occurs.
     * Verify structure and delete it if it's invalid.
     * */
    private fun loadStructureLocal(deviceId: Long, firmwareVersion: String): Maybe<XmlSettingsStructure> {
        SLog.d(TAG, "[loadStructureLocal] deviceId: %s, firmware: %s", deviceId, firmwareVersion)
        // Properties and roles come from the cache when present, otherwise from the device or the
        // network. An error in that lookup or in the file lookup fails this Maybe instead of
        // completing it empty, which also stops the remote check in loadStructure.
        return findLocalFiles(deviceId, firmwareVersion)
            .map { files -> getFiles(files) }
            .doOnSuccess { files -> SLog.v(TAG, "[loadStructureLocal] files: %s", files) }
            .flatMap { files ->
                getDeviceProperties(deviceId)
                    .flatMap { deviceProperties ->
                        getUserRoles()
                            .map { roles -> Triple(files, deviceProperties, roles) }
                    }
            }
            .flatMapMaybe { (files, deviceProperties, roles) ->
                try {
                    // When the files are missing, their database records and any leftover files
                    // are also deleted, so the remote step that follows finds no stored records.
                    if (!files.exists()) {
                        SLog.w(TAG, "[loadStructureLocal] skip; files do not exist: %s", deviceId)
                        deleteFilesLocal(deviceId, files)
                        Maybe.empty()
                    } else if (!files.readable()) {
                        SLog.w(TAG, "[loadStructureLocal] skip; files are not readable: %s", deviceId)
                        Maybe.empty()
                    } else {
                        // readStructure opens and parses every file; any throw lands in the catch
                        // below.
                        val structure = readStructure(files, deviceProperties, roles)
                        SLog.d(
                            TAG, "[loadStructureLocal] completed; deviceId: %s, structure: %s",
                            deviceId, structure
                        )
                        Maybe.just(structure)
                    }
                } catch (e: Throwable) {
                    SLog.e(TAG, e, "[loadStructureLocal] failed: %s", e)
                    SLog.report(e)
                    deleteFilesLocal(deviceId, files)
                    Maybe.empty()
                }
            }
            .doOnError { e -> SLog.e(TAG, "[loadStructureLocal] failed: %s", e) }
    }

    /**
     * Keeps one file per type; if the list holds several of one type the last one wins, and types
     * not present stay null.
     */
    private fun getFiles(files: List<XmlSettingsFile>): XmlSettingsFiles {
        var strings: XmlSettingsFile? = null
        var widgets: XmlSettingsFile? = null
        var forms: XmlSettingsFile? = null
        var json: XmlSettingsFile? = null
        var dependencies: XmlSettingsFile? = null
        for (file in files) {
            when (file.type) {
                XmlSettingsFile.Type.STRINGS -> strings = file
                XmlSettingsFile.Type.WIDGETS -> widgets = file
                XmlSettingsFile.Type.FORMS -> forms = file
                XmlSettingsFile.Type.JSON -> json = file
                XmlSettingsFile.Type.DEPENDENCIES -> dependencies = file
            }
        }
        return XmlSettingsFiles(strings, widgets, forms, json, dependencies)
    }

    private fun getDeviceProperties(deviceId: Long): Single<DeviceProperties> {
        // Same key text as PREFIX_PROPERTIES followed by the device id.
        val key = "xmlSettingsProperties_$deviceId"
        // A cached value is returned without contacting the device; on a miss getRemoteProperties
        // fetches the properties and caches them.
        val properties = cacheStore.getTyped(key, DeviceProperties::class.java) as? DeviceProperties?
        return properties?.let { Single.just(it) } ?: getRemoteProperties(deviceId)
    }

    private fun getRemoteProperties(deviceId: Long): Single<DeviceProperties> {
        // Asks the device first and falls back to the network abilities call on any device error.
        // Whichever succeeds is cached under the key that getDeviceProperties reads.
        return slpEngine.slpGetDeviceProperties(deviceId)
            .doOnSubscribe { SLog.d(TAG, "[getRemoteProperties] deviceId: %s", deviceId) }
            .onErrorResumeNext {
                slnetClient.settingsXml.getAbilities(deviceId)
                    .map { it.mapToDomain() }
            }
            .doOnSuccess { properties -> cacheStore.putTyped("xmlSettingsProperties_$deviceId", properties) }
            .doOnSuccess { properties ->
                SLog.d(
                    TAG,
                    "[getRemoteProperties] succeed[%s]: %s",
                    deviceId,
                    properties
                )
            }
            .doOnError { throwable ->
                SLog.e(
                    TAG,
                    throwable,
                    "[getRemoteProperties] failed[%s]: %s",
                    deviceId,
                    throwable
                )
            }
    }

    private fun getUserRoles(): Single<Roles> {
        val key = "xmlSettingsRoles_"
        // The roles key carries no device or user part, so one cached role list serves every
        // device.
        val roles = cacheStore.getTyped(key, Roles::class.java) as? Roles?
        return roles?.let { Single.just(it) } ?: getRemoteUserRoles()
    }

    private fun getRemoteUserRoles(): Single<Roles> {
        // The profile is reduced to its non-null roles. A missing user or role list fails the
        // Single, and nothing is cached.
        return slidClient.user.profile(false)
            .doOnSubscribe { SLog.v(TAG, "[getRemoteUserRoles] no args") }
            .map { it.user?.roles?.filterNotNull() }
            .doOnSuccess { roles -> SLog.w(TAG, "[getRemoteUserRoles] roles = %s", roles) }
            .map { roles -> Roles(roles!!) }
            .doOnSuccess { roles ->
                roles?.let { cacheStore.putTyped("xmlSettingsRoles_", it) }
            }
            .doOnError { e -> SLog.e(TAG, e, "[getRemoteUserRoles] failed: %s", e) }
    }

    /**
     * Delete [files] for the [deviceId] from storage.
     * */
    private fun deleteFilesLocal(deviceId: Long, files: XmlSettingsFiles) {
        // Database records are deleted first, blocking the calling thread, and then the files. Any
        // failure is logged and swallowed, so the caller carries on with an empty result.
        try {
            SLog.i(TAG, "[deleteFilesLocal] deviceId: %s, files: %s", deviceId, files)
            xmlSettingsFileDAO.deleteFiles(deviceId)
                .blockingAwait()
            files.delete()
        } catch (throwable: Throwable) {
            SLog.e(TAG, throwable, "[deleteFilesLocal] failed: %s", throwable)
        }
    }

    /**
     * Fetch [XmlSettingsStructure] from the remote source by the device id.
     *
     * Exists strategy:
     * A. local and remote files are equal - nothing to do.
     * B. local structure does not exists, but the remote does
     * C. local structure and the remote are exists but different (actually it does not matter)
     *
     * An error occurs:
     * A. can't parse - reported.
     * B. can't save
     *
     * */
    private fun loadStructureRemote(deviceId: Long, firmwareVersion: String): Maybe<XmlSettingsStructure> {
        SLog.d(TAG, "[loadStructureRemote] deviceId: %s, firmware: %s", deviceId, firmwareVersion)
        // Unlike the local path, properties and roles are fetched fresh first, which refreshes
        // both caches, and the cached values serve only as a fallback. For properties a cache miss
        // in that fallback runs the remote fetch once more.
        return findLocalFiles(deviceId, firmwareVersion)
            .map { files -> getFiles(files) }
            .doOnSuccess { files -> SLog.d(TAG, "[loadStructureRemote] files: %s", files) }
            .doOnError { e -> SLog.e(TAG, "[loadStructureRemote] error: %s", e) }
            .flatMapMaybe { local ->
                getRemoteProperties(deviceId)
                    .onErrorResumeNext { getDeviceProperties(deviceId) }
                    .doOnSuccess { properties ->
                        SLog.w(
                            TAG,
                            "[loadStructureRemote] deviceProperties: %s",
                            properties
                        )
                    }
                    .flatMap { deviceProperties ->
                        getRemoteUserRoles()
                            .onErrorResumeNext { getUserRoles() }
                            .map { roles -> deviceProperties to roles }
                    }
                    .flatMapMaybe { (deviceProperties, roles) ->
                        loadFilesRemote(deviceId, local, firmwareVersion)
                            .map { Triple(it, deviceProperties, roles) }
                            .onErrorReturn { throwable: Throwable ->
                                // on error fall back to the local files
                                if (throwable is NoXmlStructureFoundException && !local.exists()) {
                                    // The one error not absorbed: the server has no structure and
                                    // nothing is stored locally. Every other failure, invalid
                                    // hashes included, falls back to the local files.
                                    throw IllegalStateException(throwable.toString())
                                }
                                Triple(local, deviceProperties, roles)
                            }
                    }
                    .flatMap { (remote, deviceProperties, roles) ->
                        if (remote == local) {
                            // A. local and remote files are the same
                            SLog.w(
                                TAG,
                                "[loadStructureRemote] skip; local and remote files are equal. structure exists: %s",
                                local.exists()
                            )
                            // When loadFilesRemote finds every local file current it completes
                            // empty, and this flatMap does not run. After the error fallback, an
                            // existing local structure was already emitted by the local step, so
                            // nothing more is emitted; with no local files the stream fails.
                            if (!local.exists()) {
                                Maybe.error(
                                    NoXmlStructureFoundException(
                                        "No structure local and remote found"
                                    )
                                )
                            } else {
                                Maybe.empty()
                            }
                        } else {
                            // parse the remote structure and save the files
                            parseRemoteStructure(deviceId, remote, deviceProperties, roles)
                        }
                    }
            }
            .doOnComplete { SLog.d(TAG, "[loadStructureRemote] completed; deviceId: %s", deviceId) }
    }

    /**
     * Parses the downloaded files before renaming them, so a file that fails to parse keeps its
     * .ustsf name and the error reaches the retry in loadStructure. After parsing, each file is
     * renamed from .ustsf to .xml, its stored path changes only if the rename succeeded, and all
     * records are saved again.
     */
    private fun parseRemoteStructure(
        deviceId: Long,
        remote: XmlSettingsFiles,
        deviceProperties: DeviceProperties?,
        roles: Roles?
    ): Maybe<XmlSettingsStructure> {
        try {
            val structure = readStructure(remote, deviceProperties, roles)
            SLog.d(
                TAG, "[parseRemoteStructure] verified; deviceId: %s, remote: %s,\n" +
                        "structure: %s",
                deviceId, remote, structure
            )
            // rename
            val newJsonPath: String? = remote.json?.path?.replace("ustsf", "xml")
            val newDependencyPath: String? = remote.dependencies?.path?.replace("ustsf", "xml")
            // Forms, widgets and strings are required; if one is missing, !! throws and the catch
            // turns it into an error result.
            val newFormPath = remote.forms!!.path.replace("ustsf", "xml")
            val newWidgetPath = remote.widgets!!.path.replace("ustsf", "xml")
            val newStringsPath = remote.strings!!.path.replace("ustsf", "xml")

            val json = remote.jsonFile
            if (remote.json != null) {
                if (json != null) {
                    // When a rename fails, the stored path keeps the old name, so the record still
                    // points at the file as it is on disk.
                    if (json.renameTo(File(newJsonPath!!))) {
                        SLog.v(TAG, "[parseRemoteStructure] rename json to: %s", newJsonPath)
                        remote.json!!.path = newJsonPath
                    }
                }
            }
            val dependencyFile = remote.dependenciesFile
            if (remote.dependencies != null) {
                if (dependencyFile != null) {
                    if (dependencyFile.renameTo(File(newDependencyPath!!))) {
                        SLog.v(TAG, "[parseRemoteStructure] rename dependencies to: %s", newDependencyPath)
                        remote.dependencies!!.path = newDependencyPath
                    }
                }
            }
            val formFile = remote.formsFile
            if (formFile != null && formFile.renameTo(File(newFormPath))) {
                SLog.v(TAG, "[parseRemoteStructure] rename forms to: %s", newFormPath)
                remote.forms!!.path = newFormPath
            }
            val widgetFile = remote.widgetsFile
            if (widgetFile != null && widgetFile.renameTo(File(newWidgetPath))) {
                SLog.v(TAG, "[parseRemoteStructure] rename widgets to: %s", newWidgetPath)
                remote.widgets!!.path = newWidgetPath
            }
            val stringFile = remote.stringsFile
            if (stringFile != null && stringFile.renameTo(File(newStringsPath))) {
                SLog.v(TAG, "[parseRemoteStructure] rename strings to: %s", newStringsPath)
                remote.strings!!.path = newStringsPath
            }
            SLog.d(TAG, "[parseRemoteStructure] renamed; deviceId: %s", deviceId)
            // 3 is only the initial capacity; up to five records are added.
            val files: MutableList<XmlSettingsFile> = ArrayList(3)
            files.addAll(listOf(remote.forms!!, remote.widgets!!, remote.strings!!))
            if (remote.json != null) files.add(remote.json!!)
            if (remote.dependencies != null) files.add(remote.dependencies!!)
            // downloadFile already inserted these records with their .ustsf paths; insertOrReplace
            // overwrites them with the renamed paths.
            xmlSettingsFileDAO.insertOrReplace(files).blockingAwait()
            SLog.d(
                TAG, "[parseRemoteStructure] saved to DB; deviceId: %s, remote: %s"
                , deviceId, remote
            )
            return Maybe.just(structure)
        } catch (e: Throwable) {
            SLog.e(TAG, e, "[parseRemoteStructure] failed: %s", e)
            SLog.report(e)
            return Maybe.error(e)
        }
    }

    /**
     * Load [XmlSettingsFiles] from the remote source by the device id and firmware version.
     *
     * Return an empty result if all local files are equal to the remote ones (A).
     * Otherwise return the equal local files together with the downloaded others (B and C).
     *
     * An error occurs if:
     *
     * [IOException] - invalid hashes.
     *
     * [NoXmlStructureFoundException] - no remote structure for the device.
     * */
    private fun loadFilesRemote(
        deviceId: Long,
        local: XmlSettingsFiles,
        version: String
    ): Maybe<XmlSettingsFiles> {
        SLog.d(
            TAG, "[loadFilesRemote] deviceId: %s, fwVersion: %s, local: %s", deviceId,
            version, local
        )
        // A server code error whose description means no structure becomes
        // NoXmlStructureFoundException; every other error passes through unchanged.
        return slnetClient.settingsXml.getFileHashesV2(deviceId, version)
            .onErrorResumeNext { e -> Single.error { if (e is SlnetCodeException) mapHashesError(e, version) else e } }
            .observeOn(scheduler)
            .map { response -> response.hashes }
            .doOnSuccess { hashes -> SLog.d(TAG, "[loadFilesRemote] hashes: %s", hashes) }
            .flatMapMaybe { hashes: Hashes ->
                if (!hashes.isValid) {
                    return@flatMapMaybe Maybe.error(
                        IOException("Hashes are invalid: $hashes")
                    )
                }

                // A local file is reused only when it exists, is readable and its stored hash
                // equals the server's. Any mismatch downloads just that file.
                val useLocalStrings =
                    local.isStringsExists && local.isStringsReadable && local.isStringsHashEqual(hashes.strings!!)
                val useLocalWidgets =
                    local.isWidgetsExists && local.isWidgetsReadable && local.isWidgetsHashEqual(hashes.widgets!!)
                val useLocalForms =
                    local.isFormsExists && local.isFormsReadable && local.isFormsHashEqual(hashes.forms!!)
                // The json and dependencies hashes may be null and are passed to the comparisons
                // as they are.
                val useLocalJson =
                    local.isJsonExists && local.isJsonReadable && local.isJsonHashEqual(hashes.json)
                val useLocalDependencies =
                    local.isDependenciesExists && local.isDependenciesReadable && local.isDependenciesHashEqual(
                        hashes.dependencies
                    )
                SLog.d(
                    TAG,
                    "[loadFilesRemote] useLocalStrings: %s, useLocalWidgets: %s, useLocalForms: %s useLocalJson: %s useLocalDependencies: %s",
                    useLocalStrings,
                    useLocalWidgets,
                    useLocalForms,
                    useLocalJson,
                    useLocalDependencies
                )

                // everything in the cache; A:
                if (useLocalStrings && useLocalWidgets && useLocalForms && useLocalJson && useLocalDependencies) {
                    SLog.d(TAG, "[loadFilesRemote] emit empty")
                    return@flatMapMaybe Maybe.empty()
                }

                // B & C; download missed files
                val strings = if (useLocalStrings)
                    Single.just(local.strings!!)
                else
                    downloadStrings(deviceId, version, hashes.strings!!)
                val widgets = if (useLocalWidgets)
                    Single.just(local.widgets!!)
                else
                    downloadWidgets(deviceId, version, hashes.widgets!!)
                val forms = if (useLocalForms)
                    Single.just(local.forms!!)
                else
                    downloadForms(deviceId, version, hashes.forms!!)
                // Json and dependencies are fetched only when the server lists a json hash, and
                // downloading dependencies then requires hashes.dependencies to be non-null.
                // Without a json hash the result has no json or dependencies, and readStructure
                // derives field types from the forms.
                return@flatMapMaybe if (hashes.json != null) Single.zip(
                    strings,
                    widgets,
                    forms,
                    if (useLocalJson)
                        Single.just(local.json!!)
                    else
                        downloadJson(deviceId, version, hashes.json!!),
                    if (useLocalDependencies)
                        Single.just(local.dependencies!!)
                    else
                        downloadDependencies(deviceId, version, hashes.dependencies!!)
                ) { strings, widgets, forms, json, dependencies ->
                    XmlSettingsFiles(
                        strings,
                        widgets,
                        forms,
                        json,
                        dependencies
                    )
                }
                    .toMaybe()
                else Single.zip(strings, widgets, forms) { strings, widgets, forms ->
                    XmlSettingsFiles(
                        strings,
                        widgets,
                        forms,
                        null,
                        null
                    )
                }
                    .toMaybe()
            }
            .doOnError { e -> SLog.d(TAG, "[loadFilesRemote] failed: %s", e) }
    }

    /**
     * The description must match this exact text, the same as
     * NoXmlStructureFoundException.DESCRIPTION. The mapped error is reported and logged.
     */
    private fun mapHashesError(error: SlnetCodeException, version: String): Throwable {
        if (error.description == "no xml/json file for this device") {
            val e = NoXmlStructureFoundException("No xml structure available: $version")
            SLog.report(e)
            SLog.e(TAG, "[mapHashesError] hashes error: %s", e)
            return e
        }
        return error
    }

    /**
     * Find local files of the xml-settings-structure by the device and current firmware.
     * */
    private fun findLocalFiles(deviceId: Long, firmwareVersion: String): Single<List<XmlSettingsFile>> {
        SLog.v(TAG, "[findLocalFiles] deviceId: %s, firmware: %s", deviceId, firmwareVersion)
        // The DAO lookup blocks inside defer on the scheduler, and its failures become an error
        // signal.
        return Single.defer {
            try {
                val files = xmlSettingsFileDAO.findFiles(deviceId, firmwareVersion)
                    .blockingGet()
                SLog.v(TAG, "[findLocalFiles] result: %s", files)
                Single.just(files)
            } catch (throwable: Throwable) {
                SLog.e(TAG, "[findLocalFiles] failed: %s", throwable)
                Single.error(throwable)
            }
        }
            .subscribeOn(scheduler)
    }

    private fun downloadStrings(deviceId: Long, firmwareVersion: String, hash: String): Single<XmlSettingsFile> {
        return downloadFile(deviceId, firmwareVersion, XML_NAME_STRINGS, hash, XmlSettingsFile.Type.STRINGS)
    }

    private fun downloadWidgets(deviceId: Long, firmwareVersion: String, hash: String): Single<XmlSettingsFile> {
        return downloadFile(deviceId, firmwareVersion, XML_NAME_WIDGETS, hash, XmlSettingsFile.Type.WIDGETS)
    }

    private fun downloadForms(deviceId: Long, firmwareVersion: String, hash: String): Single<XmlSettingsFile> {
        return downloadFile(deviceId, firmwareVersion, XML_NAME_FORMS, hash, XmlSettingsFile.Type.FORMS)
    }

    private fun downloadJson(deviceId: Long, firmwareVersion: String, hash: String): Single<XmlSettingsFile> {
        return downloadFile(deviceId, firmwareVersion, XML_NAME_JSON, hash, XmlSettingsFile.Type.JSON)
    }

    private fun downloadDependencies(deviceId: Long, firmwareVersion: String, hash: String): Single<XmlSettingsFile> {
        return downloadFile(deviceId, firmwareVersion, XML_NAME_DEPENDENCIES, hash, XmlSettingsFile.Type.DEPENDENCIES)
    }

    /**
     * Writes to <dir>/<deviceId>_<name>.ustsf and records the file with its hash and firmware
     * version immediately, before any parsing. A later download of the same type for the same
     * device reuses that path.
     */
    private fun downloadFile(
        deviceId: Long,
        firmwareVersion: String,
        filename: String,
        hash: String,
        type: XmlSettingsFile.Type
    ): Single<XmlSettingsFile> {
        return generateDestFile(deviceId, filename, XML_FILE_EXT)
            .flatMap { out -> download(deviceId, hash, out) }
            .map { out -> XmlSettingsFile(deviceId, firmwareVersion, type, hash, out.path) }
            .doOnSuccess { file ->
                xmlSettingsFileDAO.insertOrReplace(file)
                    .blockingAwait()
            }
    }

    private fun download(deviceId: Long?, hash: String, dest: File): Single<File> {
        SLog.v(TAG, "[download] deviceId: %s, hash: %s", deviceId, hash)
        // getFile yields responses; each body is copied to dest and its stream closed.
        // singleOrError fails unless exactly one response arrives.
        return slnetClient.settingsXml.getFile(deviceId!!, hash)
            .observeOn(scheduler)
            .flatMapSingle { response -> getInputStream(response) }
            .flatMap { input ->
                try {
                    write(input, dest)
                    Observable.just(dest)
                } catch (throwable: Throwable) {
                    Observable.error<File>(throwable)
                } finally {
                    closeSilently(input)
                }
            }
            .singleOrError()
    }

    @Throws(IOException::class)
    private fun write(input: InputStream, dest: File) {
        SLog.d(TAG, "[write] dest: %s", dest)
        var output: OutputStream? = null
        try {
            val dir = dest.parentFile
            if (!dir.exists() && !dir.mkdirs()) {
                throw IOException("Could not create dir: $dir")
            }
            if (!dest.exists() && !dest.createNewFile()) {
                throw IOException("Could not create file: $dest")
            }
            output = FileOutputStream(dest)
            input.copyTo(output)
        } finally {
            output?.let { closeSilently(it) }
        }
    }

    private fun getInputStream(response: Response<ResponseBody>): Single<InputStream> {
        return Single.defer {
            try {
                Single.just(openInputStream(response))
            } catch (throwable: Throwable) {
                SLog.e(TAG, "[getInputStream] failed: %s", throwable)
                Single.error(throwable)
            }
        }
    }

    @Throws(IOException::class)
    private fun openInputStream(response: Response<ResponseBody>): InputStream {
        // Both bodies are closed before throwing, so the response resources are released.
        if (!response.isSuccessful) {
            response.errorBody()?.close()
            response.body()?.close()
            throw IOException("Unsuccessful response")
        }
        val body = response.body() ?: throw IOException("No body")
        // The check is <= 0, so a body whose length is unknown (-1) is rejected along with an
        // empty one.
        if (body.contentLength().toInt() <= 0) {
            body.close()
            throw IOException("No body content")
        }
        // The returned stream keeps the body open until download closes it.
        return body.byteStream()
    }

    private fun generateDestFile(deviceId: Long?, filename: String, extension: String): Single<File> {
        return Single.defer {
            try {
                Single.just(generateDest(deviceId, filename, extension))
            } catch (throwable: Throwable) {
                Single.error(throwable)
            }
        }
    }

    private fun generateDest(deviceId: Long?, filename: String, extension: String): File {
        // Files for every device go into the one folder from dirProvider, told apart by the id
        // prefix in the name.
        return File(dirProvider.getDir(), generateXmlName(deviceId, filename, extension))
    }

    private fun generateXmlName(deviceId: Long?, filename: String, extension: String): String {
        // Device 7, "forms" and "ustsf" give 7_forms.ustsf; a null id gives null_forms.ustsf.
        return String.format("%s_%s.%s", deviceId, filename, extension)
    }

    /**
     * Opens strings, widgets and forms, which are required, and json and dependencies, which are
     * optional; all of them are closed in finally whatever happens. Strings feed the widget
     * parser, both feed the form parser together with properties and roles, and dependencies are
     * parsed against the finished form tree. A json model yields memory views; without one, field
     * types are derived from the forms.
     */
    @Throws(Exception::class)
    private fun readStructure(
        files: XmlSettingsFiles?,
        deviceProperties: DeviceProperties?,
        roles: Roles?
    ): XmlSettingsStructure {
        var stringsInput: FileInputStream? = null
        var widgetsInput: FileInputStream? = null
        var formsInput: FileInputStream? = null
        var jsonInput: FileInputStream? = null
        var dependenciesInput: FileInputStream? = null
        try {
            val strings = files!!.strings!!
            stringsInput = FileInputStream(strings.path)
            val widgets = files.widgets!!
            widgetsInput = FileInputStream(widgets.path)
            val forms = files.forms!!
            formsInput = FileInputStream(forms.path)
            if (files.json != null) {
                val json = files.json!!
                jsonInput = FileInputStream(json.path)
            }
            if (files.dependencies != null) {
                SLog.v(TAG, "[readStructure] dependencies file = %s", files.dependencies!!.path)
                val dependencies = files.dependencies!!
                dependenciesInput = FileInputStream(dependencies.path)
            }
            val list = roles?.list ?: emptyList()
            // The widget parser gets role names in lower case, while the form parser receives the
            // role objects unchanged.
            val roleNames = list.map { role -> role.name.lowercase() }
            val stringsMap = xmlStringsParser.parse(stringsInput)
            // orEmpty lets the widget parser run when the strings parser returns null; the form
            // parser still receives the raw, possibly null, map.
            val widgetsMap = xmlWidgetsParser.parse(widgetsInput, stringsMap.orEmpty(), roleNames)
            val rolesList = roles?.list ?: emptyList()
            val formParserParams = Input(stringsMap, widgetsMap, deviceProperties, rolesList)
            // A null form tree throws, and the callers treat that as a failed structure.
            var formTree: Forms = xmlFormsParser.parse(formsInput, formParserParams)!!
            var model: JsonStructure? = null
            if (jsonInput != null) {
                model = jsonParser.parse(jsonInput)
            }
            if (dependenciesInput != null) {
                val newFormTree = xmlFormsParser.parseDependencies(formTree, dependenciesInput, formParserParams)
                // When the dependency parser returns null, the form tree without dependencies is
                // kept.
                if (newFormTree != null) {
                    SLog.v(TAG, "[readStructure] dependencies = %s", newFormTree.dependencies)
                    formTree = newFormTree
                }
            }
            if (model == null) {
                val fieldTypes = createTypes(formTree)
                return XmlSettingsStructure(formTree, fieldTypes = fieldTypes)
            }
            // The memory views later drive Variable addressing in getVars and bitfield splitting
            // in getTypedBitfields.
            val memoryViews = modelExtractor.convertToMemoryViews(model)
            return XmlSettingsStructure(formTree, memoryViews)
        } finally {
            closeSilently(stringsInput, widgetsInput, formsInput, jsonInput, dependenciesInput)
        }
    }

    @Throws(FactoryException::class, ValidationException::class)
    private fun createSettings(deviceId: Long?, structure: XmlSettingsStructure): XmlSettings {
        val context: XmlSettingsContext = XmlSettingsContextImpl()
        context.forms = structure.forms
        if (structure.memoryViews != null) {
            context.memoryViews = structure.memoryViews
        } else {
            context.setTypes(structure.fieldTypes)
        }
        val relationsManager = createRelationsManager(context)
        return XmlSettings.undefined(deviceId, context, relationsManager)
    }

    private fun createContext(structure: XmlSettingsStructure, variables: TypedVariables): XmlSettingsContext {
        val context: XmlSettingsContext = XmlSettingsContextImpl()
        context.forms = structure.forms
        if (structure.memoryViews != null) {
            context.memoryViews = structure.memoryViews
        } else {
            context.setTypes(structure.fieldTypes)
        }
        context.putOrigValues(variables.getMap())
        return context
    }

    /**
     * Maps each extracted field to a type chosen from its widget. Fields whose widget yields no
     * type are left out, so lookups for them return null.
     */
    @Deprecated("")
    private fun createTypes(forms: Forms): Map<String, Type<*>> {
        SLog.v(TAG, "[createTypes] forms: %s", forms)
        val fields = modelExtractor.extractFields(forms)
        val fieldTypes = HashMap<String, Type<*>>()
        fields.values.forEach { field ->
            val type = getType(field) ?: return@forEach
            fieldTypes[field.fieldID!!] = type
        }
        SLog.v(TAG, "[createTypes] fieldTypes[%s]", fieldTypes.size)
        return fieldTypes
    }

    @Deprecated("")
    private fun getType(field: Field): Type<*>? {
        val widget = field.widget!!
        if (widget.wireChannel != null) {
            SLog.w(TAG, "[getType] skip; WireChannel")
        } else {
            if (widget.comboBox != null) {
                return TypeS32()
            }
            if (widget.smartComboBox != null) {
                return TypeS32()
            }
            if (widget.checkBox != null) {
                return TypeS32()
            }
            if (widget.multiSelectBox != null) {
                return TypeS32()
            }
            if (widget.smartSlider != null) {
                return TypeS32()
            }
            if (widget.lineEdit != null) {
                val value = field.defaultValue.toString()
                return if (IS_DIGIT.matcher(value).matches()) {
                    TypeS32()
                } else {
                    TypeString()
                }
            }
            if (widget.timePicker != null) {
                return TypeS32()
            }
        }
        SLog.w(TAG, "[getType] missed type for widget: %s", widget)
        return null
    }

    /**
     * Order matters. Assertions that link unknown fields are first removed from the forms' own
     * list; the rest are validated, with failures only logged, and turned into relations. Then
     * each dependence runs its then or else action once, while the manager is being built.
     */
    @Throws(ValidationException::class, FactoryException::class)
    private fun createRelationsManager(context: XmlSettingsContext): XmlSettingsRelationsManager {
        val relationsManager: XmlSettingsRelationsManager = XmlSettingsRelationsManagerImpl(context)
        if (context.forms!!.dependencies != null && context.forms!!.dependencies!!.assertions != null) {
            filter(context.forms!!.dependencies!!.assertions!!, context.fields)
            validate(context.forms!!.dependencies!!.assertions!!)
            createAssertionsRelations(context, relationsManager, context.forms!!.dependencies!!.assertions!!)
        }
        if (context.forms!!.dependencies != null && context.forms!!.dependencies!!.dependencies != null) {
            createDependenciesRelations(context.forms!!.dependencies!!.dependencies!!)
        }
        SLog.v(TAG, "[createRelationsManager] done. relationsManager = %s", relationsManager)
        return relationsManager
    }

    /**
     * Blank strings and keys without a type are skipped with an error log, and a value whose
     * conversion throws or gives null is dropped; no single entry fails the whole map. Bitfield
     * parts of the typed fields are then added as extra entries.
     */
    private fun toTyped(variables: Variables, typeProvider: HasType): TypedVariables {
        SLog.v(TAG, "[toTyped] variables: %s", variables)
        val typed = TypedVariables()
        for ((key, value) in variables.getMap()) {
            if (value is String && value.isBlank()) {
                SLog.e(TAG, "[toTyped] No value for [%s: %s]", key, value)
                continue
            }
            // run is inline, so continue here moves on to the next map entry.
            val type: Type<Any> = typeProvider.getType(key) as Type<Any>? ?: run {
                SLog.e(TAG, "[toTyped] No type for [%s: %s]", key, value)
                continue
            }
            try {
                val typedValue = when (value) {
                    is ByteArray -> type.valueOf(value)
                    is String -> type.valueOf(value)
                    else -> type.valueOf(value!!)
                }
                typedValue?.let { typed.put(key, it) }
            } catch (throwable: Throwable) {
                SLog.e(TAG, "[toTyped] failed get typed value: %s; [%s: %s]", throwable, key, value)
            }
        }
        // unpack bitfields into separate values
        getTypedBitfields(typed, typeProvider).forEach { (key, value) -> typed.put(key, value) }
        SLog.v(TAG, "[toTyped] result: %s", typed)
        return typed
    }

    /**
     * Memory views come from the current settings, not from typeProvider; without them no
     * bitfields are produced. Only values that convert to UByte, UShort or UInt are split.
     */
    private fun getTypedBitfields(variables: TypedVariables, typeProvider: HasType): List<Pair<String, Any>> {
        val settings = settingsObservable.value
        val context = settings?.context
        val memoryViews = context?.memoryViews ?: return emptyList()
        // For each typed key, every memory view that has a field with that id and at least one
        // bitfield contributes its parts, so a key found in two such views is split twice.
        return variables.getMap().flatMap { (key, value) ->
            memoryViews.mapNotNull { it.getField(key) }
                .filter { it.bitfields?.size ?: 0 > 0 }
                .mapNotNull { field ->
                    val type: Type<Any> = typeProvider.getType(key) as Type<Any>? ?: return@mapNotNull null
                    val castedValue = type.valueOf(value)
                    when (castedValue) {
                        is UByte -> field to castedValue.toInt()
                        is UShort -> field to castedValue.toInt()
                        is UInt -> field to castedValue.toInt()
                        else -> null
                    }
                }
                .flatMap { (field, intValue) -> getBitfields(field, intValue) }
        }
    }

    /**
     * Bitfields are taken from the least significant bit upward in list order. A 1-byte field (8
     * bits) with bitfields of sizes 3 and 5 and value 181 (0b10110101) gives 0b101 = 5 and then
     * 0b10110 = 22. An unknown size, or a total above the parent's bits, discards every bitfield
     * of that field.
     */
    private fun getBitfields(field: FieldJson, intValue: Int): List<Pair<String, Any>> {
        val parentSize: Int = field.size?.toInt()
            ?.let {
                it * BYTE_SIZE
            } ?: run {
            SLog.w(TAG, "[getBitfields] parent size is unknown")
            return emptyList()
        }
        val result = mutableListOf<Pair<String, Any>>()
        var shift = 0
        field.bitfields?.forEach { bitfield ->
            SLog.v(TAG, "[getBitfields] field = %s, bitfield = %s", field.id, bitfield.id)
            val bitfieldId = bitfield.id ?: ""
            if (bitfieldId.isEmpty()) {
                SLog.w(TAG, "[getBitfields] bitfield id is unknown")
            }
            val bitfieldSize = bitfield.size ?: run {
                SLog.w(TAG, "[getBitfields] bitfield size is unknown")
                return emptyList()
            }
            if (shift + bitfieldSize > parentSize) {
                SLog.w(
                    TAG, "[getBitfields] total bitfields size (%s) exceeds parent size (%s)",
                    shift + bitfieldSize, parentSize
                )
                return emptyList()
            }
            val mask = (1 shl bitfieldSize) - 1
            val bitfieldValue = (intValue ushr shift) and mask
            SLog.v(
                TAG, "[getBitfields] bitfieldValue = %s size = %s",
                bitfieldValue, bitfieldSize
            )
            result.add(bitfieldId to bitfieldValue)
            shift += bitfieldSize
        }
        return result
    }

    /**
     * Converts typed values to their toString text for the cache; null values are skipped.
     */
    private fun toString(variables: TypedVariables): Variables {
        SLog.v(TAG, "[toTyped] variables: %s", variables)
        val typed = Variables()
        for ((key, value) in variables.getMap()) {
            if (value == null) continue
            try {
                typed.put(key, value.toString())
            } catch (throwable: Throwable) {
                SLog.e(TAG, "[toTyped] failed get string value: %s; [%s: %s]", throwable, key, value)
            }
        }
        SLog.v(TAG, "[toTyped] result: %s", typed)
        return typed
    }

    /**
     * Removes, in place through the iterator, every assertion whose left or right expression links
     * a field id absent from fields, so the forms' own assertion list changes.
     */
    private fun filter(assertions: MutableList<Assertion>, fields: Map<String, Field?>) {
        val iter = assertions.iterator()
        while (iter.hasNext()) {
            val assertion = iter.next()
            if (!checkLinks(assertion, fields)) {
                iter.remove()
            }
        }
    }

    private fun checkLinks(assertion: Assertion, fields: Map<String, Field?>): Boolean {
        // Left and right must be non-null; a null one throws.
        return (checkLinks(assertion.left!!, fields) && checkLinks(assertion.right!!, fields))
    }

    private fun checkLinks(expression: Expression, fields: Map<String, Field?>): Boolean {
        return (checkLinks(expression.left, fields) && checkLinks(expression.right, fields))
    }

    /**
     * Non-link operands, null included, always pass; only a LinkValue needs its field to exist.
     */
    private fun checkLinks(value: Value<*, *>?, fields: Map<String, Field?>): Boolean {
        if (value is LinkValue) {
            return checkLinks(value, fields)
        }
        return true
    }

    private fun checkLinks(value: LinkValue, fields: Map<String, Field?>): Boolean {
        // containsKey is used, so an id mapped to a null Field still counts as present.
        return fields.containsKey(value.fieldID)
    }

    @Throws(ValidationException::class)
    private fun validate(assertions: List<Assertion>) {
        for (assertion in assertions) {
            try {
                SLog.v(
                    TAG, "[validate] next assertion = %s assertionValidator = %s",
                    assertion, assertionValidator
                )
                assertionValidator.validate(assertion)
            } catch (e: Exception) {
                SLog.e(TAG, "[validate] err = %s ", e)
            }
        }
    }

    @Throws(FactoryException::class)
    private fun createAssertionsRelations(
        xmlSettingsContext: XmlSettingsContext, relationsManager: XmlSettingsRelationsManager,
        assertions: List<Assertion>
    ) {
        for (assertion in assertions) {
            // An assertion whose relations cannot be built is logged and skipped, and the
            // relations of the others are still added.
            try {
                val relations = RelationFactory.INSTANCE.from(xmlSettingsContext, assertion)
                for ((fieldID, relation) in relations) {
                    relationsManager.addRelation(fieldID, relation)
                }
            } catch (e: Exception) {
                SLog.e(TAG, "[createAssertionsRelations] e = %s", e)
            }
        }
    }

    /**
     * If we have [Dependence] then we check [Condition] of this [Dependence].
     * If Condition matching then make thenAction
     * otherwise elseAction.
     * @param dependencies list of [Dependence]
     */
    private fun createDependenciesRelations(dependencies: List<Dependence>) {
        for (dependence in dependencies) {
            SLog.v(TAG, "[createDependenciesRelations] dependence: %s", dependence)
            val condition = dependence.condition
            // A null condition counts as not matching and runs elseAction.
            if (condition?.match() == true) {
                dependence.thenAction()
            } else {
                dependence.elseAction()
            }
        }
    }


}
