/*
 * Holds the data from one scan result: setters fill it and callers read it through the ScanDevice
 * interface. Equality and hash use the address alone, so two results for the same device with
 * different RSSI or name are equal, and sets or distinct() treat them as one.
 */
package ru.gardavex.ble.sle.scan;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import ru.bravania.lib.ble.common.model.BleUuidExt;
import ru.bravania.lib.ble.common.model.BondState;

class ScanDeviceImpl implements ScanDevice {

    private String name;
    private String address;
    private BondState bondState;
    private int rssi;
    private List<UUID> uuids;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public List<UUID> getUuids() {
        return uuids;
    }

    @Override
    public BondState getBondState() {
        return bondState;
    }

    @Override
    public int getRssi() {
        return rssi;
    }

    @Override
    public boolean isHID() {
        // Returns false when no UUID list was recorded.
        return uuids != null && uuids.contains(BleUuidExt.Service.Companion.getHID());
    }

    @Override
    public boolean has(final UUID... uuids) {
        // An empty request matches any device, even one with null uuids. has() is true for every
        // device, while has(x) on a device with null uuids is false. Every requested UUID must be
        // present, and order does not matter.
        if (uuids == null || uuids.length == 0) {
            return true;
        }
        if (this.uuids == null) {
            return false;
        }
        for (UUID uuid : uuids) {
            if (!this.uuids.contains(uuid)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "ScanDeviceImpl{" +
                "name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", hid=" + isHID() +
                ", bondState=" + bondState +
                ", rssi=" + rssi +
                ", uuids=" + toString(uuids) +
                '}';
    }

    private String toString(final List<UUID> uuids) {
        // Null and empty lists both print as null.
        if (uuids == null || uuids.isEmpty()) {
            return null;
        }
        final int size = uuids.size();
        final String[] items = new String[size];
        for (int i = 0; i < size; i++) {
            items[i] = uuids.get(i).toString();
        }
        return Arrays.toString(items);
    }

    @Override
    public boolean equals(final Object that) {
        if (this == that) return true;
        if (!(that instanceof ScanDevice)) return false;
        final ScanDevice scanDevice = (ScanDevice) that;
        // A device with a null address is equal only to itself. Otherwise it compares getAddress
        // of any ScanDevice implementation, and the comparison is case-sensitive.
        return address != null && address.equals(scanDevice.getAddress());
    }

    @Override
    public int hashCode() {
        // Matches equals: equal addresses give equal hashes, and a null address hashes to 0.
        return (address != null) ? address.hashCode() : 0;
    }

    public void setName(final String name) { this.name = name; }

    public void setAddress(final String address) { this.address = address; }

    /**
     * Stores the list reference as given, so later changes to that list show through getUuids.
     */
    public void setUUIDs(final List<UUID> uuids) { this.uuids = uuids; }

    @Override
    public void setBondState(final BondState bondState) { this.bondState = bondState; }

    public void setRssi(int rssi) { this.rssi = rssi; }
}
