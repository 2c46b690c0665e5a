package ru.bravania.appupdate;

public final class R {
	private R() {}
}
