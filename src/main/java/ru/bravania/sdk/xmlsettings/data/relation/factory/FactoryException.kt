/*
 * Exception thrown by the relation factories when a dependency cannot be turned into relation
 * entries.
 */
package ru.bravania.sdk.xmlsettings.data.relation.factory

class FactoryException : Exception {

    constructor() : super()
    constructor(detailMessage: String) : super(detailMessage)
    constructor(detailMessage: String, throwable: Throwable) : super(detailMessage, throwable)
    constructor(throwable: Throwable) : super(throwable)

}
