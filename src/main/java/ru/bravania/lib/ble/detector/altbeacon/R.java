package ru.bravania.lib.ble.detector.altbeacon;

public final class R {
	private R() {}
}
