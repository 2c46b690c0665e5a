package ru.bravania.lib.ble.detector.altbeacon

import android.bluetooth.BluetoothAdapter
import org.altbeacon.beacon.SLBeaconParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bravania.lib.ble.wintec.scan.WintecScanFilter
import ru.gardavex.ble.sle.scan.StarlineScanFilter

/**
 * The add-device wizard's tag detection (BleDetectorAltBeacon) parses advertisements with
 * SLBeaconParser over the unit filters: a unit advertising the control service is a beacon from
 * -86 dBm up, and nothing below that or without the service.
 */
@RunWith(RobolectricTestRunner::class)
class SLBeaconParserTest {

    private val tag = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:11:22:33:44:55")

    /** Flags, the 16-bit control service UUID 0xD502 (least significant byte first), TX power -8. */
    private val controlAdvertisement = byteArrayOf(2, 0x01, 0x06, 3, 0x03, 0x02, 0xD5.toByte(), 2, 0x0A, -8)

    @Test
    fun tagNearEnoughIsABeaconAndFartherOrForeignIsNot() {
        val parser = SLBeaconParser(StarlineScanFilter())

        val beacon = parser.fromScanData(controlAdvertisement, -86, tag, 0L)!!
        assertEquals("C0:11:22:33:44:55", beacon.bluetoothAddress)
        assertEquals(-8, beacon.txPower)
        assertEquals("0000d502-0000-1000-8000-00805f9b34fb", beacon.identifiers.single().toUuid().toString())

        assertNull(parser.fromScanData(controlAdvertisement, -87, tag, 0L))
        val otherService = controlAdvertisement.copyOf().also { it[5] = 0x0F }
        assertNull(parser.fromScanData(otherService, -60, tag, 0L))
    }

    @Test
    fun tagKnownByNameAloneIsABeaconWithoutIdentifiers() {
        val named = byteArrayOf(2, 0x01, 0x06, 6, 0x09) + "SLBLE".toByteArray() + byteArrayOf(2, 0x0A, -8)

        val beacon = SLBeaconParser(WintecScanFilter(), StarlineScanFilter()).fromScanData(named, -60, tag, 0L)!!

        assertTrue(beacon.identifiers.isEmpty())
    }
}
