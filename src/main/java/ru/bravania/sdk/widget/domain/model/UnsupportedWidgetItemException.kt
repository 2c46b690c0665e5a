/*
 * Exception that names an unsupported widget item by its tag; the text comes only from toString,
 * because no message is passed to Exception.
 */
package ru.bravania.sdk.widget.domain.model

class UnsupportedWidgetItemException(val tag: String) : Exception() {
    override fun toString(): String {
        return "Widget item $tag is not supported"
    }
}
