package ru.bravania.ble.sle;

public final class R {
	private R() {}

	public static final class string {
		public static int ble_not_supported = 2131951833;
		public static int diag_eng_state_blocked = 2131951978;
		public static int diag_eng_state_running = 2131951979;
		public static int diag_eng_state_starting = 2131951980;
		public static int diag_eng_state_stopped = 2131951981;
		public static int diag_guard_state_alert = 2131951982;
		public static int diag_guard_state_arm = 2131951983;
		public static int diag_guard_state_disarm = 2131951984;
		public static int diag_guard_state_immo = 2131951985;
		public static int diag_guard_state_reg = 2131951986;
		public static int diag_guard_state_service = 2131951987;
		public static int diag_guard_state_trunk = 2131951988;
		public static int diag_guard_state_unk = 2131951989;
		public static int diag_guard_state_waiting_auth = 2131951990;
		public static int permission_location_denied = 2131952482;
		public static int permission_location_disabled = 2131952483;
		public static int permission_location_never_ask = 2131952484;
		public static int permission_location_rationale = 2131952485;
		public static int reg_completed_message = 2131952515;
		public static int reg_completed_title = 2131952516;
		public static int settings = 2131952562;
		public static int settings_special = 2131952571;
		private string() {}
	}

}
