package ru.bravania.sdk.featureconfig.domain.model

/** Адреса сервисов не заданы. */
object UrlsEmpty : Urls() {
    /**
     * A plain object would otherwise print its class name and hash code.
     */
    override fun toString(): String {
        return "UrlsEmpty"
    }
}
