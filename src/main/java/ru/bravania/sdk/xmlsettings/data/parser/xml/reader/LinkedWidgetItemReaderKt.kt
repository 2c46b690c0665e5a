package ru.bravania.sdk.xmlsettings.data.parser.xml.reader
