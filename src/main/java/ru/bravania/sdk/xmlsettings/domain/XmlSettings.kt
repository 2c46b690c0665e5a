/*
 * Bundles a device's settings context and optional relations manager with a tag for where the
 * settings came from. Instances come only from the companion factories, one per Src value. The
 * copyAs methods build a new instance with the same device id, context and relations manager but a
 * different source tag. The tag is private and is read only by toString.
 */
package ru.bravania.sdk.xmlsettings.domain

import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.data.relation.XmlSettingsRelationsManager

class XmlSettings private constructor(private val src: Src,
                                      val deviceId: Long?,
                                      val context: XmlSettingsContext,
                                      val relationsManager: XmlSettingsRelationsManager?) {
    companion object {

        @JvmStatic
        fun undefined(deviceId: Long?, context: XmlSettingsContext, relationsManager: XmlSettingsRelationsManager?): XmlSettings {
            return XmlSettings(Src.UNDEFINED, deviceId, context, relationsManager)
        }

        @JvmStatic
        fun cache(deviceId: Long?, context: XmlSettingsContext, relationsManager: XmlSettingsRelationsManager?): XmlSettings {
            return XmlSettings(Src.CACHE, deviceId, context, relationsManager)
        }

        @JvmStatic
        fun local(deviceId: Long?, context: XmlSettingsContext, relationsManager: XmlSettingsRelationsManager?): XmlSettings {
            return XmlSettings(Src.LOCAL, deviceId, context, relationsManager)
        }

        @JvmStatic
        fun remote(deviceId: Long?, context: XmlSettingsContext, relationsManager: XmlSettingsRelationsManager?): XmlSettings {
            return XmlSettings(Src.REMOTE, deviceId, context, relationsManager)
        }
    }

    /**
     * Copies share the same context object, so values put through one copy's context are visible
     * through every other copy.
     */
    fun copyAsCache(): XmlSettings = cache(deviceId, context, relationsManager)

    fun copyAsLocal(): XmlSettings = local(deviceId, context, relationsManager)

    fun copyAsRemote(): XmlSettings = remote(deviceId, context, relationsManager)

    override fun toString(): String =
            "XmlSettings{src=$src, deviceId=$deviceId, context=$context, relationsManager=$relationsManager}"

    // Equality and hash code depend on the device id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as XmlSettings
        return deviceId == other.deviceId
    }

    /**
     * Consistent with equals: a null device id hashes to 0, and two null ids compare equal.
     */
    override fun hashCode(): Int = deviceId?.hashCode() ?: 0

    enum class Src {
        UNDEFINED,
        CACHE,
        LOCAL,
        REMOTE
    }
}
