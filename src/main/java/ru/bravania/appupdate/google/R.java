package ru.bravania.appupdate.google;

public final class R {
	private R() {}
}
