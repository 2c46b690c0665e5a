package ru.bravania.app.feature.xmlsettings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** Unit-settings numbers: the unsigned types of the XML values keep their own upper bounds for input. */
class XmlNumberRulesTest {

    @Test
    fun unsignedValuesKeepTheirBounds() {
        assertEquals(255L, 7.toUByte().maxValue())
        assertEquals(65535L, 7.toUShort().maxValue())
        assertEquals(4294967295L, 7u.maxValue())
        assertEquals(Long.MAX_VALUE, 7.maxValue())
        assertNull("7".maxValue())
        assertFalse("7".isNumber())
        assertEquals(200, 200.toUByte().getNumber())
    }
}
