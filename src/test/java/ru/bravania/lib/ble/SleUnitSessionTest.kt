/*
 * Builds the SL session and the Wintec manager over one shared single-thread scheduler and a
 * client holding the unit, then walks the session through its whole lifetime. The unit records
 * every command frame it receives and can be told to refuse. The test therefore checks bytes on
 * the unit side and results through the command worker provider. Unpairing is driven by the shadow
 * device's bond state plus the system bond broadcast.
 */
package ru.bravania.lib.ble

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.lib.ble.common.BleManagerImpl
import ru.bravania.lib.ble.common.BondManagerImpl
import ru.bravania.lib.ble.common.HidManagerImpl
import ru.bravania.lib.ble.wintec.DefaultWintecComponent
import ru.bravania.sdk.cmd.domain.engine.CmdStateTypeSingle
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValueNone
import ru.bravania.sdk.cmd.domain.engine.CmdTask
import ru.bravania.sdk.cmd.domain.exception.CmdLocalBleCompletedWithErrorException
import ru.bravania.sdk.cmd.domain.model.BleAction
import ru.bravania.sdk.cmd.domain.model.Cmd
import ru.bravania.sdk.cmd.domain.model.NoFixedPosition
import ru.bravania.sdk.cmd.domain.model.PropertyEmpty
import ru.bravania.sdk.cmd.domain.model.SmsEmpty
import ru.bravania.sdk.cmd.domain.model.UrlEmpty
import ru.bravania.sdk.cmd.domain.model.Variable
import ru.bravania.sdk.cmd.domain.model.VariableString
import ru.bravania.sdk.device.ble.combined.BluetoothCmdWorkerProvider
import ru.bravania.sdk.device.ble.marshmallow.VinManagerImpl
import ru.bravania.stubdevice.SlUnit
import ru.bravania.stubdevice.StubRxBleClient
import ru.gardavex.ble.sle.DefaultSleComponent
import ru.gardavex.ble.sle.model.SleModeGreen
import ru.gardavex.ble.sle.model.SleSerialImpl
import ru.gardavex.ble.sle.model.SleVinImpl
import ru.gardavex.ble.sle.state.SleStateReady
import ru.gardavex.ble.sle.state.SleStateUnpaired

/**
 * A BLE session with an SL alarm unit, built as BravaNia builds it (DefaultSleComponent over the
 * BLE, HID and bond managers) with the unit stand-in at the Bluetooth boundary: a paired unit in
 * range becomes Ready with its serial, mode and the car's VIN, a command sent through the BLE command worker
 * reaches it, a command the unit refuses fails with the SMS fallback, and unpairing the unit ends
 * the session as Unpaired.
 */
@RunWith(RobolectricTestRunner::class)
class SleUnitSessionTest {

    @Test
    fun pairedUnitInRangeConnectsTakesCommandsAndEndsWhenUnpaired() {
        val unit = SlUnit(address = "C0:11:22:33:44:55", serial = "SN0870001", vin = "XTA21700000870001")
        val context = RuntimeEnvironment.getApplication()
        // Turned on before the BLE manager is built, so the package manager reports BLE support to
        // it.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val scheduler = Schedulers.single()
        val bleManager = BleManagerImpl(context, scheduler)
        // Marking the shadow device bonded before start makes the unit a paired one.
        shadowOf(bleManager.bluetoothAdapter!!.getRemoteDevice(unit.address)).setBondState(BluetoothDevice.BOND_BONDED)
        val client = StubRxBleClient(unit)
        val hidManager = HidManagerImpl(bleManager, scheduler)
        val bondManager = BondManagerImpl(context, bleManager, scheduler)
        val sle = DefaultSleComponent(context, client, scheduler, bleManager, hidManager, bondManager).sleManager
        val wintec = DefaultWintecComponent(context, client, scheduler, bleManager, hidManager, bondManager).getWintecManager()

        sle.start(unit.address)
        // The filter skips any Ready state lacking the serial, a status or the VIN; the 20 s
        // timeout makes blockingFirst fail rather than block forever.
        val ready = sle.state
            .filter { it is SleStateReady && it.serial is SleSerialImpl && it.statuses.isNotEmpty() && it.vin is SleVinImpl }
            .timeout(20, TimeUnit.SECONDS)
            .blockingFirst() as SleStateReady
        assertEquals("SN0870001", (ready.serial as SleSerialImpl).serial)
        assertTrue(ready.statuses.single() is SleModeGreen)
        // The VIN is read again through VinManagerImpl over the same session, not taken from the
        // Ready state.
        assertEquals("XTA21700000870001", VinManagerImpl(sle, scheduler).vin.blockingFirst().vin)

        val commands = BluetoothCmdWorkerProvider(sle, wintec, scheduler)
        val horn = CmdTask(1L, unit.address, "+79001000002", command("poke", 0x14), CmdStateTypeSingle)
        // getWorker picks the worker for the task, which then performs it; done is the target
        // value the command reports.
        val done = commands.getWorker(horn).flatMap { it.perform(horn) }.timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals(CmdTargetValueNone, done)
        // single() also checks that this is the only frame so far, holding just the BLE code.
        assertArrayEquals(byteArrayOf(0x14), unit.commands.single())

        // A command whose PIN follows another parameter sends that PIN (BCD, little-endian).
        val timer = horn.copy(cmd = command("timer", 0x16, listOf(VariableString("minutes", "10"), VariableString("pin_code", "1234"))))
        commands.getWorker(timer).flatMap { it.perform(timer) }.timeout(10, TimeUnit.SECONDS).blockingGet()
        // Worked example: the frame is 0x16, then "1234" as 0x34, 0x12; the minutes value does not
        // appear in it.
        assertArrayEquals(byteArrayOf(0x16, 0x34, 0x12), unit.commands.last())

        // Set right before the trunk command, which the test then expects to end in an error.
        unit.failNextCommand = 5
        val trunk = horn.copy(cmd = command("trunk", 0x15))
        // test().awaitDone collects the error instead of throwing it, and single() requires
        // exactly one.
        val refused = commands.getWorker(trunk).flatMap { it.perform(trunk) }.test().awaitDone(10, TimeUnit.SECONDS).errors().single()
        assertTrue(refused.toString(), refused is CmdLocalBleCompletedWithErrorException)

        val device = bleManager.bluetoothAdapter!!.getRemoteDevice(unit.address)
        shadowOf(device).setBondState(BluetoothDevice.BOND_NONE)
        // Subscribed before any broadcast is sent, so an Unpaired state emitted during the loop is
        // not missed.
        val unpaired = sle.state.filter { it is SleStateUnpaired }.firstElement().test()
        val deadline = System.currentTimeMillis() + 90_000
        // The broadcast is resent and the main looper idled on each pass, for up to 90 s, until
        // the first Unpaired state arrives.
        while (unpaired.valueCount() == 0 && System.currentTimeMillis() < deadline) {
            context.sendBroadcast(
                Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                    .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)
            )
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        unpaired.assertValueCount(1)
    }

    /**
     * Only the key, BLE code and parameters vary; the key also fills the second field, and
     * property, SMS, URL and position are left empty.
     */
    private fun command(key: String, bleCode: Int, params: List<Variable> = emptyList()) =
        Cmd(key, key, PropertyEmpty, false, SmsEmpty, BleAction(bleCode), params, UrlEmpty, NoFixedPosition)
}
