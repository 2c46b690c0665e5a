package ru.bravania.lib.ble.common;

public final class R {
	private R() {}

	public static final class string {
		public static int app_name = 2131951789;
		private string() {}
	}

}
