/*
 * Wraps Region with four constructor forms, a compact toString and Parcelable support. Every
 * constructor and writeToParcel delegate to Region, so state and parcel layout are Region's, and
 * CREATOR rebuilds instances through the Parcel constructor.
 */
package org.altbeacon.beacon

import android.os.Parcel
import android.os.Parcelable

class SLRegion : org.altbeacon.beacon.Region, Parcelable {

    constructor(uniqueId: String, id1: Identifier, id2: Identifier, id3: Identifier)
            : super(uniqueId, id1, id2, id3)

    constructor(uniqueId: String, identifiers: List<Identifier>)
            : super(uniqueId, identifiers)

    constructor(uniqueId: String, identifiers: List<Identifier>, bluetoothAddress: String)
            : super(uniqueId, identifiers, bluetoothAddress)

    /**
     * Takes only an address and passes no identifiers to Region.
     */
    constructor(uniqueId: String, bluetoothAddress: String)
            : super(uniqueId, bluetoothAddress)

    constructor(source: Parcel) : super(source)

    override fun toString(): String {
        // Lists only the unique id, Bluetooth address and identifiers.
        return "SLRegion{uniqueId='$mUniqueId', bluetoothAddress='$mBluetoothAddress', identifiers=$mIdentifiers}"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SLRegion> {
            override fun createFromParcel(source: Parcel): SLRegion {
                return SLRegion(source)
            }

            override fun newArray(size: Int): Array<SLRegion?> {
                return arrayOfNulls(size)
            }
        }
    }
}
