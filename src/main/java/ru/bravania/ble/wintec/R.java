package ru.bravania.ble.wintec;

public final class R {
	private R() {}
}
