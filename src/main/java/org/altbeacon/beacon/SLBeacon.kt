/*
 * Gives the beacons that SLBeaconParser builds a field-by-field toString and Parcelable support.
 * All state and its parceling stay in Beacon: writeToParcel calls the superclass, and CREATOR
 * rebuilds through the Parcel constructor.
 */
package org.altbeacon.beacon

import android.os.Parcel
import android.os.Parcelable

/**
 * Маячок, который создаёт [SLBeaconParser]
 */
class SLBeacon : Beacon, Parcelable {
    constructor()

    /**
     * Reads back what Beacon's writeToParcel wrote, in the same order.
     */
    constructor(source: Parcel) : super(source)

    override fun toString(): String {
        // trimMargin drops each line's indentation up to the leading pipe, so every field starts
        // its own line.
        return """SLBeacon(
            |name='$mBluetoothName',
            |identifiers=$mIdentifiers,
            |dataFields=$mDataFields,
            |extraDataFields=$mExtraDataFields,
            |distance=$mDistance,
            |rssi=$mRssi,
            |txPower=$mTxPower,
            |bluetoothAddress='$mBluetoothAddress',
            |beaconTypeCode=$mBeaconTypeCode,
            |manufacturer=$mManufacturer,
            |serviceUuid=$mServiceUuid,
            |parserIdentifier='$mParserIdentifier',
            |multiFrameBeacon=$mMultiFrameBeacon)""".trimMargin()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SLBeacon> = object : Parcelable.Creator<SLBeacon> {
            override fun createFromParcel(source: Parcel): SLBeacon {
                return SLBeacon(source)
            }

            override fun newArray(size: Int): Array<SLBeacon?> {
                return arrayOfNulls(size)
            }
        }
    }
}
