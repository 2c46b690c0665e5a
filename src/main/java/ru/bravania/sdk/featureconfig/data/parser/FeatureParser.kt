/*
 * Turns JSON strings from a feature configuration into typed domain models. Most public methods
 * read one config object into a model, give each absent field a default, fall back to a fully
 * defaulted model when building fails, and log the result. parse handles targeted features: it
 * sends the JSON to a private parser chosen by FeatureConfig, which reads the value and then
 * selection_type to decide, for the given user, whether the feature is on. That choice is a fixed
 * on or off, a list of user ids, or a percentage rollout driven by a hash of the key and user id.
 * All methods share one lazily built Gson instance and keep no other state.
 */
package ru.bravania.sdk.featureconfig.data.parser

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.featureconfig.domain.model.AppUpdateAvailable
import ru.bravania.sdk.featureconfig.domain.model.AppUpdateAvailableImpl
import ru.bravania.sdk.featureconfig.domain.model.AsyncTfa
import ru.bravania.sdk.featureconfig.domain.model.ButtonShopLink
import ru.bravania.sdk.featureconfig.domain.model.ChatwootConfig
import ru.bravania.sdk.featureconfig.domain.model.CrcCheck
import ru.bravania.sdk.featureconfig.domain.model.CriticalAppUpdate
import ru.bravania.sdk.featureconfig.domain.model.CriticalAppUpdateImpl
import ru.bravania.sdk.featureconfig.domain.model.DefaultMapImpl
import ru.bravania.sdk.featureconfig.domain.model.Feature
import ru.bravania.sdk.featureconfig.domain.model.FeatureConfig
import ru.bravania.sdk.featureconfig.domain.model.FeatureDisabled
import ru.bravania.sdk.featureconfig.domain.model.FeatureStatus
import ru.bravania.sdk.featureconfig.domain.model.FeedbackReplyTime
import ru.bravania.sdk.featureconfig.domain.model.HereAvailable
import ru.bravania.sdk.featureconfig.domain.model.HolidayMode
import ru.bravania.sdk.featureconfig.domain.model.HuaweiWatchConfiguration
import ru.bravania.sdk.featureconfig.domain.model.MapBrands
import ru.bravania.sdk.featureconfig.domain.model.MetricaInfo
import ru.bravania.sdk.featureconfig.domain.model.NavigationEventStatus
import ru.bravania.sdk.featureconfig.domain.model.NoAppUpdateAvailable
import ru.bravania.sdk.featureconfig.domain.model.NoCriticalAppUpdates
import ru.bravania.sdk.featureconfig.domain.model.NoDefaultMap
import ru.bravania.sdk.featureconfig.domain.model.OfflineDeviceVideoLink
import ru.bravania.sdk.featureconfig.domain.model.ParkingPay
import ru.bravania.sdk.featureconfig.domain.model.RateAppStatus
import ru.bravania.sdk.featureconfig.domain.model.ScrollableUi
import ru.bravania.sdk.featureconfig.domain.model.SimPushConfirmation
import ru.bravania.sdk.featureconfig.domain.model.Urls
import ru.bravania.sdk.featureconfig.domain.model.UrlsEmpty
import ru.bravania.sdk.featureconfig.domain.model.UrlsImpl
import ru.bravania.sdk.featureconfig.domain.model.VisionConfig

object FeatureParser {
    private const val TAG = "FeatureDeserializer"

    /**
     * One Gson instance, built on the first call that needs it and then reused by every method in
     * this object.
     */
    private val gson by lazy { Gson() }

    /**
     * key names the feature and seeds the rollout hash, type picks the private parser, and userId
     * drives the user-list and percentage checks. The result is either the feature model or
     * FeatureDisabled.
     */
    fun parse(key: String, type: FeatureConfig, jsonString: String, userId: Long): Feature {
        // No runCatching wraps this path, so malformed JSON, and an unknown selection_type thrown
        // further down, reach the caller as exceptions rather than becoming FeatureDisabled.
        val jsonObject = gson.fromJson(jsonString, JsonObject::class.java)
        return when (type) {
            FeatureConfig.FEEDBACK_REPLY_TIME -> parseFeedbackReplyTime(key, jsonObject, userId)
            FeatureConfig.HERE_AVAILABLE -> parseHereAvailable(key, jsonObject, userId)
        }

    }

    /**
     * Each array element is read with asString, so strings and other primitives become text, while
     * a nested array or object makes the call throw.
     */
    fun parseKeys(jsonString: String): List<String> {
        return gson.fromJson(jsonString, JsonArray::class.java).map { it.asString }
    }

    /**
     * Any failure while mapping into UrlsImpl, malformed JSON included, yields UrlsEmpty instead
     * of an exception.
     */
    fun parseUrls(jsonString: String): Urls {
        return try {
            gson.fromJson(jsonString, UrlsImpl::class.java)
        } catch (e: Exception) {
            UrlsEmpty
        }
    }

    /**
     * Both version codes are required. If either is missing, the thrown exception is caught and
     * NoCriticalAppUpdates is returned.
     */
    fun parseCriticalAppUpdate(jsonString: String): CriticalAppUpdate {
        // This parse runs before runCatching, so a malformed jsonString is thrown to the caller
        // here rather than turned into the fallback. The same holds for each parser up to
        // parseOfflineDeviceVideoLink.
        val jsonObject = gson.fromJson(jsonString, JsonObject::class.java)
        return runCatching {
            CriticalAppUpdateImpl(
                versionCodeFrom = jsonObject.getInt("version_code_from")
                    ?: throw IllegalArgumentException("[FeatureDeserializer.parseCriticalAppUpdate] no version_code_from"),
                versionCodeTo = jsonObject.getInt("version_code_to")
                    ?: throw IllegalArgumentException("[FeatureDeserializer.parseCriticalAppUpdate] no version_code_to")
            )
        }.getOrElse {
            NoCriticalAppUpdates
        }.also {
            // The log runs on whichever value comes out, so a fallback is also reported as
            // succeed.
            SLog.v(TAG, "[parseCriticalAppUpdate] succeed: %s", it)
        }
    }

    /**
     * show_on_versions_below is required. Without it the result is NoAppUpdateAvailable.
     */
    fun parseAppUpdateAvailable(jsonString: String): AppUpdateAvailable {
        val jsonObject = gson.fromJson(jsonString, JsonObject::class.java)
        return runCatching {
            AppUpdateAvailableImpl(
                showOnVersionsBelow = jsonObject.getInt("show_on_versions_below")
                    ?: throw IllegalArgumentException("[FeatureDeserializer.parseAppUpdateAvailable] no show_on_versions_below")
            )
        }.getOrElse {
            NoAppUpdateAvailable
        }.also {
            SLog.v(TAG, "[parseAppUpdateAvailable] succeed: %s", it)
        }
    }

    fun parseHolidayMode(jsonString: String): HolidayMode {
        val jsonObject = gson.fromJson(jsonString, JsonObject::class.java)
        return runCatching {
            // A missing available field and a failed build both give available = false, so the
            // result cannot tell the two cases apart.
            HolidayMode(available = jsonObject.getBoolean("available") ?: false)
        }.getOrElse {
            HolidayMode(available = false)
        }.also {
            SLog.v(TAG, "[parseHolidayMode] succeed: %s", it)
        }
    }

    fun parseMapBrands(jsonString: String): MapBrands {
        val jsonObject = gson.fromJson(jsonString, JsonObject::class.java)
        // Each absent flag takes its own default, and the getOrElse branch repeats exactly those
        // defaults, so an empty object and a failed build give equal results. Keep both sets in
        // step when changing one.
        return runCatching {
            MapBrands(
                google = jsonObject.getBoolean("google") ?: true,
                yandex = jsonObject.getBoolean("yandex") ?: false,
                mapbox = jsonObject.getBoolean("mapbox") ?: true,
                default = jsonObject.getString("map_default")?.let { DefaultMapImpl(it) } ?: NoDefaultMap,
                mapsEnabled = jsonObject.getBoolean("maps_enabled") ?: true
            )
        }.getOrElse {
            MapBrands(
                google = true,
                yandex = false,
                mapbox = true,
                default = NoDefaultMap,
                mapsEnabled = true
            )
        }.also {
            SLog.v(TAG, "[parseMapBrands] succeed: %s", it)
        }
    }

    fun parseParkingPay(jsonString: String): ParkingPay {
        val jsonObject = gson.fromJson(jsonString, JsonObject::class.java)
        return runCatching {
            ParkingPay(available = jsonObject.getBoolean("available") ?: false)
        }.getOrElse {
            ParkingPay(available = false)
        }.also {
            SLog.v(TAG, "[parseParkingPay] succeed: %s", it)
        }
    }

    fun parseButtonShopLink(jsonString: String): ButtonShopLink {
        val jsonObject = gson.fromJson(jsonString, JsonObject::class.java)
        return runCatching {
            ButtonShopLink(available = jsonObject.getBoolean("available") ?: false)
        }.getOrElse {
            ButtonShopLink(available = false)
        }.also {
            SLog.v(TAG, "[parseButtonShopLink] succeed: %s", it)
        }
    }

    fun parseHuaweiWatchConfiguration(jsonString: String): HuaweiWatchConfiguration {
        val jsonObject = gson.fromJson(jsonString, JsonObject::class.java)
        return runCatching {
            // Every field has a literal default, and the same literals appear again in the
            // getOrElse branch, so a changed default must be edited in both places.
            HuaweiWatchConfiguration(
                available = jsonObject.getBoolean("available") ?: true,
                smartWearablePackageName = jsonObject.getString("smart_wearable_package_name")
                    ?: "ru.bravania.app.wear",
                smartWearableFingerPrint = jsonObject.getString("smart_wearable_finger_print")
                    ?: "6917570200266708279",
                liteWearablePackageName = jsonObject.getString("lite_wearable_package_name")
                    ?: "ru.bravania.app.wear.lite",
                liteWearableFingerPrint = jsonObject.getString("lite_wearable_finger_print")
                    ?: "ru.bravania.app.wear.lite_BAkfVA9ChXOh6cFVSzgQWDw6k/JKD+RNj4mcugDDejWCzxKewNxG7UYsS0Siwl2AeGKxGOVJUsLyDCsljiva1uk="
            )
        }.getOrElse {
            HuaweiWatchConfiguration(
                available = true,
                smartWearablePackageName = "ru.bravania.app.wear",
                smartWearableFingerPrint = "6917570200266708279",
                liteWearablePackageName = "ru.bravania.app.wear.lite",
                liteWearableFingerPrint = "ru.bravania.app.wear.lite_BAkfVA9ChXOh6cFVSzgQWDw6k/JKD+RNj4mcugDDejWCzxKewNxG7UYsS0Siwl2AeGKxGOVJUsLyDCsljiva1uk="
            )
        }.also {
            SLog.v(TAG, "[parseHuaweiWatchConfiguration] succeed: %s", it)
        }
    }

    fun parseChatwootConfig(jsonString: String): ChatwootConfig {
        val jsonObject = gson.fromJson(jsonString, JsonObject::class.java)
        return runCatching {
            ChatwootConfig(autoUpdateEnabled = jsonObject.getBoolean("auto_update_enabled") ?: false)
        }.getOrElse {
            ChatwootConfig(autoUpdateEnabled = false)
        }.also {
            SLog.v(TAG, "[parseChatwootConfig] succeed: %s", it)
        }
    }

    fun parseNavigationEventStatus(jsonString: String): NavigationEventStatus {
        val jsonObject = gson.fromJson(jsonString, JsonObject::class.java)
        return runCatching {
            // The JSON key is enabled, but it lands in collectingEnabled and defaults to true, so
            // collection stays on when the field or the whole object is unusable.
            NavigationEventStatus(collectingEnabled = jsonObject.getBoolean("enabled") ?: true)
        }.getOrElse {
            NavigationEventStatus(collectingEnabled = true)
        }.also {
            SLog.v(TAG, "[parseNavigationEventStatus] succeed: %s", it)
        }
    }

    fun parseRateAppStatus(jsonString: String): RateAppStatus {
        val jsonObject = gson.fromJson(jsonString, JsonObject::class.java)
        return runCatching {
            // Reads rate_app_visible and defaults to visible, both for an absent field and for a
            // failed build.
            RateAppStatus(visible = jsonObject.getBoolean("rate_app_visible") ?: true)
        }.getOrElse {
            RateAppStatus(visible = true)
        }.also {
            SLog.v(TAG, "[parseRateAppStatus] succeed: %s", it)
        }
    }

    fun parseOfflineDeviceVideoLink(jsonString: String): OfflineDeviceVideoLink {
        val jsonObject = gson.fromJson(jsonString, JsonObject::class.java)
        return runCatching {
            // Each link falls back to its own literal on its own, so one present string and one
            // absent string give a mix of config and default values.
            OfflineDeviceVideoLink(
                app = jsonObject.getString("app") ?: "vk://vk.com/video-15277365_456240571",
                web = jsonObject.getString("web") ?: "https://vk.com/video-15277365_456240571"
            )
        }.getOrElse {
            OfflineDeviceVideoLink(
                app = "vk://vk.com/video-15277365_456240571",
                web = "https://vk.com/video-15277365_456240571"
            )
        }.also {
            SLog.v(TAG, "[parseOfflineDeviceVideoLink] succeed: %s", it)
        }
    }

    fun parseAsyncTfa(jsonString: String): AsyncTfa {
        // From here on, the Gson call sits inside runCatching, so malformed JSON falls back to the
        // default model instead of being thrown as in the parsers above.
        return runCatching {
            val jsonObject = gson.fromJson(jsonString, JsonObject::class.java)
            AsyncTfa(enabled = jsonObject.getBoolean("enabled") ?: false)
        }.getOrElse {
            AsyncTfa(enabled = false)
        }.also {
            SLog.v(TAG, "[parseAsyncTfa] succeed: %s", it)
        }
    }

    fun parseSimPushContactConfirmation(jsonString: String): SimPushConfirmation {
        return runCatching {
            val jsonObject = gson.fromJson(jsonString, JsonObject::class.java)
            SimPushConfirmation(enabled = jsonObject.getBoolean("enabled") ?: false)
        }.getOrElse {
            SimPushConfirmation(enabled = false)
        }.also {
            SLog.v(TAG, "[parseSimPushContactConfirmation] succeed: %s", it)
        }
    }

    fun parseCrcCheck(jsonString: String): CrcCheck {
        return runCatching {
            val jsonObject = gson.fromJson(jsonString, JsonObject::class.java)
            CrcCheck(enabled = jsonObject.getBoolean("enabled") ?: false)
        }.getOrElse {
            CrcCheck(enabled = false)
        }.also {
            SLog.v(TAG, "[parseCrcCheck] succeed: %s", it)
        }
    }

    fun parseScrollableUi(jsonString: String): ScrollableUi {
        return runCatching {
            val jsonObject = gson.fromJson(jsonString, JsonObject::class.java)
            // available defaults to true and default to false. The two flags are read apart, so
            // either one can be present without the other.
            ScrollableUi(
                available = jsonObject.getBoolean("available") ?: true,
                default = jsonObject.getBoolean("default") ?: false
            )
        }.getOrElse {
            ScrollableUi(available = true, default = false)
        }.also {
            // The log label differs from the method name, so logs show parseScrollableUiDefault.
            SLog.v(TAG, "[parseScrollableUiDefault] succeed: %s", it)
        }
    }

    fun parseMetricaInfo(jsonString: String): MetricaInfo {
        return runCatching {
            val jsonObject = gson.fromJson(jsonString, JsonObject::class.java)
            MetricaInfo(enabled = jsonObject.getBoolean("enabled") ?: false)
        }.getOrElse {
            MetricaInfo(enabled = false)
        }.also {
            SLog.v(TAG, "[parseMetricaInfo] succeed: %s", it)
        }
    }

    fun parseVisionConfig(jsonString: String): VisionConfig {
        return runCatching {
            val jsonObject = gson.fromJson(jsonString, JsonObject::class.java)
            VisionConfig(available = jsonObject.getBoolean("available") ?: false)
        }.getOrElse {
            VisionConfig(available = false)
        }.also {
            SLog.v(TAG, "[parseVisionConfig] succeed: %s", it)
        }
    }

    private fun parseHereAvailable(key: String, jsonObject: JsonObject, userId: Long): Feature {
        // available is read before selection_type. Without selection_type the result is
        // FeatureDisabled whatever available holds, and when enabled, available passes through
        // even if it is false.
        val available = jsonObject.getBoolean("available") ?: false
        val selectionType = jsonObject.getInt("selection_type") ?: return FeatureDisabled
        val status = selectionType.mapSelectionType(jsonObject, key, userId)
        return when (status) {
            is FeatureStatus.Enabled -> HereAvailable(available)
            is FeatureStatus.Disabled -> FeatureDisabled
        }.also {
            SLog.v(TAG, "[parseHereAvailable] feature: %s", it)
        }
    }

    private fun parseFeedbackReplyTime(key: String, jsonObject: JsonObject, userId: Long): Feature {
        // minutes and selection_type are both required. If either is missing the method returns
        // FeatureDisabled before any user check runs.
        val minutes = jsonObject.getInt("minutes") ?: return FeatureDisabled
        val selectionType = jsonObject.getInt("selection_type") ?: return FeatureDisabled
        val status = selectionType.mapSelectionType(jsonObject, key, userId)
        return when (status) {
            is FeatureStatus.Enabled -> FeedbackReplyTime(minutes)
            is FeatureStatus.Disabled -> FeatureDisabled
        }.also {
            SLog.v(TAG, "[parseFeedbackReplyTime] feature: %s", it)
        }
    }

    /**
     * Maps the selection_type code to a status: 0 always enables, 1 always disables, 2 checks the
     * user id list and 3 uses the percentage rollout. Any other value throws
     * IllegalArgumentException, which neither private parser catches.
     */
    private fun Int.mapSelectionType(jsonObject: JsonObject, key: String, userId: Long): FeatureStatus {
        return when (this) {
            0 -> FeatureStatus.Enabled
            1 -> FeatureStatus.Disabled
            2 -> getFeatureStatusByUserIds(jsonObject, userId)
            3 -> getFeatureStatusByPercentage(jsonObject, key, userId)
            else -> throw IllegalArgumentException("[FeatureDeserializer.mapSelectionType] invalid selectionType: $this")
        }
    }

    /**
     * Enabled only when user_ids holds userId exactly. Elements are read with asLong, so ids may
     * be JSON numbers or numeric strings.
     */
    private fun getFeatureStatusByUserIds(jsonObject: JsonObject, userId: Long): FeatureStatus {
        val ids = jsonObject.getAsJsonArray("user_ids").map { it.asLong }
        return if (ids.contains(userId)) FeatureStatus.Enabled else FeatureStatus.Disabled
    }

    /**
     * Rollout by percent, fixed per key and user, so the same user gets the same answer on every
     * parse. A missing percent disables. Above 100 always enables and 0 or below always disables. At
     * 100 the range reaches 1, which divides every hash, so everyone is enabled.
     */
    private fun getFeatureStatusByPercentage(jsonObject: JsonObject, key: String, userId: Long): FeatureStatus {
        val percent = jsonObject.getInt("percent") ?: return FeatureStatus.Disabled
        if (percent > 100) return FeatureStatus.Enabled
        if (percent <= 0) return FeatureStatus.Disabled
        // The key is encoded as US-ASCII bytes, so the hash depends only on the key text and
        // userId and is the same on every parse.
        val hash = getFeatureHash(key.toByteArray(Charsets.US_ASCII), userId)
        val minDenominator = 100
        // The lower end of the divisor range. Percent 5 gives 100 downTo 95, six divisors to try;
        // percent 30 gives 100 downTo 70, thirty-one divisors.
        val maxDenominator = minDenominator - percent
        // Enabled when the hash is divisible by any number from 100 down to (100 - percent)
        return (minDenominator downTo maxDenominator).any { hash % it == 0L }
            .let { if (it) FeatureStatus.Enabled else FeatureStatus.Disabled }
    }

    /**
     * Builds a decimal hash: each key byte is multiplied by userId, the products are written one
     * after another as text, and the text is trimmed and parsed. Example: key "ab" with userId 3
     * gives 291 and 294, then "291294", six characters kept whole, so the hash is 291294.
     */
    private fun getFeatureHash(key: ByteArray, userId: Long): Long {
        // Text of up to 10 characters passes unchanged. Longer text keeps the characters from
        // length - 10 up to, not including, lastIndex - 1: eight characters that stop two short of
        // the end. Example: key "abcd" with userId 1000 gives "970009800099000100000", length 21,
        // which keeps indexes 11 to 18, "90001000".
        fun StringBuilder.toHashString(): String {
            return when (val length = this.length) {
                in 0..10 -> this.toString()
                else -> this.substring(length - 10, lastIndex - 1)
            }
        }
        // A Byte times a Long gives a Long, so each product is appended in full. toLong then
        // parses the trimmed text into the final hash.
        val hash = key.map { it * userId }.fold(StringBuilder()) { acc, byte ->
            acc.append(byte.toString())
        }.toHashString().toLong()
        // Logged under the percentage method's label, since that method is its only caller.
        SLog.v(TAG, "[getFeatureStatusByPercentage] hash: %s", hash)
        return hash
    }
}
