/*
 * Defines the byte codes for user commands, command states and events as nested interfaces that
 * hold constants and no behaviour. Every member is implicitly public, static and final, so each is
 * a compile-time constant that can label a switch case or be compared directly with a byte read
 * from a packet. The groups reuse the same numbers: 12 is USER_CMD_PANIC, CMD_END and
 * USER_EVENT_BRAKE_H_PUSH. A value only has a meaning once the caller knows which group it is
 * being decoded against.
 */
package ru.gardavex.ble.sle.model;

/**
 * Declares no methods; its nested interfaces act as named groups whose constants are reached as
 * Control.Cmd.X and the like.
 */
public interface Control {

    /**
     * Each value from 0 to 49 is assigned exactly once across the user commands, though not in
     * textual order, and two protocol codes outside that range follow further down.
     */
    interface Cmd {
        byte USER_CMD_NONE = 0;
        byte USER_CMD_ARM = 1;
        byte USER_CMD_DISARM = 2;
        byte USER_CMD_ENGINE_START = 3;
        byte USER_CMD_ENGINE_STOP = 4;
        byte USER_CMD_TRUNK_OPEN = 5;
        byte USER_CMD_TRUNK_CLOSE = 6;
        byte USER_CMD_LOCK = 7;
        byte USER_CMD_UNLOCK = 8;
        byte USER_CMD_SERVICE_ON = 9;
        byte USER_CMD_SERVICE_OFF = 10;
        byte USER_CMD_ANTIROBBERY_ON = 11;
        /**
         * Takes 22 rather than following 11, because 12 to 21 are taken by the entries below, so
         * this on/off pair does not sit on adjacent numbers.
         */
        byte USER_CMD_ANTIROBBERY_OFF = 22;
        byte USER_CMD_PANIC = 12;
        byte USER_CMD_SIGNAL = 13;
        byte USER_CMD_HANDS_FREE_ON = 14;
        byte USER_CMD_HANDS_FREE_OFF = 15;
        byte USER_CMD_BALANCE_GET = 16;
        byte USER_CMD_GPS_COORD_GET = 17;
        byte USER_CMD_LBS_COORD_GET = 18;
        byte USER_CMD_AHJ_TAG_ON = 19;
        byte USER_CMD_AHJ_TAG_OFF = 20;
        byte USER_CMD_ARM_TOG = 21;
        byte USER_CMD_ENG_HEAT_START = 23;
        byte USER_CMD_ENG_HEAT_STOP = 24;
        byte USER_CMD_FLEX_START = 25;
        byte USER_CMD_ENGINE_START_NO_ARM = 26;
        byte USER_CMD_ENG_CTRL_OFF = 27;
        byte USER_CMD_INSURANCE_LEARN = 28;
        byte USER_CMD_ENG_HEAT_TOGGLE = 29;
        byte USER_CMD_ARM_SHOCK_L_OFF = 30;
        byte USER_CMD_ARM_SHOCK_OFF = 31;
        byte USER_CMD_ARM_TILT_OFF = 32;
        byte USER_CMD_ARM_AUX_OFF = 33;
        byte USER_CMD_VIDEO_REG_ON = 34;
        byte USER_CMD_LIGHTS_ON = 35;
        byte USER_CMD_LIGHTS_OFF = 36;
        byte USER_CMD_LEARN_IMMO = 37;
        byte USER_CMD_IGN_SUPPORT_ON = 38;
        byte USER_CMD_IGN_SUPPORT_OFF = 39;
        byte USER_CMD_ARM_DOORS = 40;
        byte USER_CMD_IMMO_ON = 41;
        byte USER_CMD_RESET = 42;
        byte USER_CMD_REG = 43;
        byte USER_CMD_LEARN_IMMO_CLEAR = 44;
        byte USER_CMD_SUPER_ARM_ON = 45;
        byte USER_CMD_SUPER_ARM_OFF = 46;
        byte USER_CMD_FW_UPDATE = 47;
        byte USER_CMD_ARM_MOVE_OFF = 48;
        byte USER_CMD_TIME_SET = 49;

        /**
         * A negative literal fits a byte directly and reads as unsigned 0xFD (253); it and 101
         * below lie outside 0 to 49, so neither can collide with a user command code.
         */
        byte SSLP_CMD_SETTINGS = -3;
        byte SSLP_CMD_RESPONSE = 101;

        /**
         * Holds the codes used with the time-set command; RtcSrc runs from 0x00 to 0x08 with no
         * gaps.
         */
        interface UserCmdTimeSet {
            interface RtcSrc {
                byte GPS = 0x00;
                byte GSM = 0x01;
                byte EXT = 0x02;
                byte SMS = 0x03;
                byte REM = 0x04;
                byte RESET = 0x05;
                byte EEPROM = 0x06;
                byte RESET_PWR = 0x07;
                byte NO = 0x08;
            }
        }
    }


    /**
     * Status codes fall into separate bands: 0 and 1 for a result, 0x0A to 0x0C for command
     * progress, 21 to 23 for the FRM_TKN trio and 24 to 25 for the location pair.
     */
    interface CmdState {
        byte OK_STATE = 0x00;
        byte ERR_STATE = 0x01;

        /**
         * 0x0A to 0x0C are 10 to 12, well within byte range, so the casts leave the values
         * unchanged.
         */
        byte CMD_BEGIN = (byte) 0x0A;
        byte CMD_PROCESS = (byte) 0x0B;
        byte CMD_END = (byte) 0x0C;

        byte FRM_TKN_OK = (byte) 21;
        byte FRM_TKN_REP = (byte) 22;
        byte FRM_TKN_ERR = (byte) 23;

        byte LOCATION_UPDATED = (byte) 24;
        byte LOCATION_NOT_CHANGED = (byte) 25;
    }

    /**
     * Events and alarms share one byte space. Codes above 127 are written with a (byte) cast and
     * wrap to negative numbers, so a received byte matches only when it is compared as a signed
     * byte, not as an unsigned int.
     */
    interface Event {
        /**
         * 79 is one past the highest plain event code here (USER_EVENT_ENG_HEAT_PROLONG = 78);
         * codes 47, 50, 63 and 64 are not assigned in this list.
         */
        byte USER_EVENT_CNT = 79;

        byte USER_EVENT_PROT_DIS = 0;
        byte USER_EVENT_PROT_EN = 1;
        byte USER_EVENT_IGN_ON = 2;
        byte USER_EVENT_IGN_OFF = 3;
        byte USER_EVENT_DOORS_OPEN = 4;
        byte USER_EVENT_DOORS_CLOSE = 5;
        byte USER_EVENT_HOOD_OPEN = 6;
        byte USER_EVENT_HOOD_CLOSE = 7;
        byte USER_EVENT_TRUNK_OPEN = 8;
        byte USER_EVENT_TRUNK_CLOSE = 9;
        byte USER_EVENT_BRAKE_P_PUSH = 10;
        byte USER_EVENT_BRAKE_P_RELEASE = 11;
        byte USER_EVENT_BRAKE_H_PUSH = 12;
        byte USER_EVENT_BRAKE_H_RELEASE = 13;
        byte USER_EVENT_ARM_TRUNK_OK = 14;
        byte USER_EVENT_ARM_TRUNK_BAD = 15;
        byte USER_EVENT_MOVE_OFF = 16;
        byte USER_EVENT_TILT_OFF = 17;
        byte USER_EVENT_SHOCK_LOW_OFF = 18;
        byte USER_EVENT_SHOCK_HIGH_OFF = 19;
        byte USER_EVENT_AUX1_OFF = 20;
        byte USER_EVENT_AUX2_OFF = 21;
        byte USER_EVENT_IGN_SUPP_ON = 22;
        byte USER_EVENT_IGN_SUPP_OFF = 23;
        byte USER_EVENT_PROT_UNCHANGED = 24;
        byte USER_EVENT_ALERT_END = 25;
        byte USER_EVENT_MOVEMENT_WOUT_IGN = 26;
        byte USER_EVENT_BATTERY_OFF = 27;
        byte USER_EVENT_ENG_STARTING = 28;
        byte USER_EVENT_ENG_HEAT_INIT = 29;
        byte USER_EVENT_LOCK_OPEN = 30;
        byte USER_EVENT_LOCK_CLOSE = 31;
        byte USER_EVENT_ENG_ONE_MINUTE_TO_STOP = 32;
        byte USER_EVENT_ENG_RUNNING_ARM = 33;

        byte USER_EVENT_CSL_ON = 34;
        byte USER_EVENT_CSL_OFF = 35;
        byte USER_EVENT_TAG_DETECTED = 36;
        byte USER_EVENT_TAG_LOST = 37;
        byte USER_EVENT_AS_ARM = 38;
        byte USER_EVENT_AS_DISARM = 39;
        byte USER_EVENT_AS_ALARM = 40;
        byte USER_EVENT_AS_TRUNK_OPEN = 41;
        byte USER_EVENT_HF_DISABLED = 42;
        byte USER_EVENT_ENG_RUN_CANCEL = 43;
        byte USER_EVENT_SIM_CHANGED =44;
        byte USER_EVENT_PANIC = 45;
        byte USER_EVENT_LEARN_ATTITUDE_STARTED = 46;

        byte USER_EVENT_NAV_COORD_OK = 48;
        byte USER_EVENT_NAV_COORD_BAD = 49;
        byte USER_EVENT_FRM_UPDATE_BEGIN = 51;
        byte USER_EVENT_FRM_UPDATE_END = 52;

        byte USER_EVENT_ENG_RUN = 53;
        byte USER_EVENT_ENG_STOP = 54;
        byte USER_EVENT_ENG_PROLONG = 55;
        byte USER_EVENT_ENG_START_FAILED = 56;
        byte USER_EVENT_LBS_COORD_OK = 57;
        byte USER_EVENT_LBS_COORD_BAD = 58;
        byte USER_EVENT_BALANCE_OK = 59;
        byte USER_EVENT_BALANCE_BAD = 60;
        byte USER_EVENT_GPS_ON = 61;
        byte USER_EVENT_GPS_OFF = 62;
        byte USER_EVENT_GSM_CONNECT = 65;
        byte USER_EVENT_GSM_DISCONNECT = 66;
        byte USER_EVENT_GSM_ROAMING_ON = 67;
        byte USER_EVENT_GSM_ROAMING_OFF = 68;
        byte USER_EVENT_PROT_BROKEN_PERIM = 69;
        byte USER_EVENT_ENG_STOP_FAILED = 70;
        byte USER_EVENT_CANCEL = 71;

        byte USER_EVENT_NEUTRAL_ON = 72;
        byte USER_EVENT_NEUTRAL_OFF = 73;
        byte USER_EVENT_ENG_HEAT_ON = 74;
        byte USER_EVENT_ENG_HEAT_OFF = 75;
        byte USER_EVENT_ENG_HEAT_START_FAIL = 76;
        byte USER_EVENT_ENG_HEAT_STOP_FAIL = 77;
        byte USER_EVENT_ENG_HEAT_PROLONG =78;

        /**
         * (byte) 138 wraps to -118, and likewise 139 and 140 become -117 and -116.
         */
        byte USER_EVENT_IMMO_LEARN_ENTER = (byte) 138;
        byte USER_EVENT_IMMO_LEARN_EXIT_OK = (byte) 139;
        byte USER_EVENT_IMMO_LEARN_EXIT_ERROR = (byte) 140;

        /**
         * (byte) 141 is stored as -115.
         */
        byte USER_EVENT_ALERT_TERMINATED = (byte) 141;

        /**
         * Listed out of numeric order: unblocked is 144 (stored as -112), one above blocked at 143
         * (-113).
         */
        byte USER_EVENT_KEYLESS_UNBLOCKED = (byte) 144;
        byte USER_EVENT_KEYLESS_BLOCKED = (byte) 143;

        /**
         * These negative literals equal unsigned values in the 160s and 170s, e.g. -86 is 170 and
         * -89 is 167.
         */
        byte USER_EVENT_REG_DEVICE_EXIT = -86;
        byte USER_EVENT_REG_DEVICE_FAIL = -87;
        byte USER_EVENT_LEARN_ATTITUDE_OK = -88;
        byte USER_EVENT_FLEX_OUT_SMS = -89;

        /**
         * (byte) 229 and (byte) 230 are stored as -27 and -26.
         */
        byte USER_EVENT_LOG_LOAD_START = (byte) 229;
        byte USER_EVENT_LOG_LOAD_FINISH = (byte) 230;

        /**
         * Neighbouring codes are written in two styles: -28 is unsigned 228, while (byte) 227 is
         * stored as -29.
         */
        byte USER_EVENT_SERVER_DISCONNECT = -28;
        byte USER_EVENT_SERVER_CONNECT = (byte) 227;

        /**
         * -31, -30 and -32 correspond to unsigned 225, 226 and 224.
         */
        byte USER_EVENT_TIMEOUT = -31;
        byte USER_EVENT_UI_CMD_RES = -30;
        byte USER_EVENT_NONE = -32;

        byte USER_EVENT_INS_BALANCE_NONE = -123;
        byte USER_EVENT_SIM_SETTING = -122;
        byte USER_EVENT_ACTIVE_SIM1 = -121;
        byte USER_EVENT_ACTIVE_SIM2 = -120;
        byte USER_EVENT_REM_MENU_EXT_ENTER = -119;
        byte USER_EVENT_ENG_HEAT_IND_ON = -126;
        byte USER_EVENT_ENG_HEAT_IND_OFF = -125;
        byte USER_EVENT_ENG_HEAT_IND_INIT = -124;

        /**
         * 127 is the largest positive byte, so it needs no cast.
         */
        byte USER_SERVER_LOG_FLEX_AUTO_GEN = 127;

        byte USER_EVENT_DIAG = -2;

        /**
         * Alarm codes live in the same interface; the negative ones here correspond to unsigned
         * values from 161 (-95) to 173 (-83).
         */
        byte USER_ALARM_SERVER_REG = -90;
        byte USER_ALARM_DEAD_GSM_RESET = -84;
        byte USER_ALARM_STKOVF_RESET = -92;
        byte USER_ALARM_HARD_FAULT_RESET = -93;
        byte USER_ALARM_WDT_RESET = -95;
        byte USER_ALARM_HEAP_DAMAGE_RESET = -85;
        byte USER_ALARM_LOG_ERR_RESET = -91;
        byte USER_ALARM_BLE_REG_LOST = -83;

        /**
         * Positive alarm codes run from 80 to 126 and do not overlap any plain event code, since
         * those stop at 78.
         */
        byte USER_ALARM_IGN = 83;
        byte USER_ALARM_BRAKE = 84;
        byte USER_ALARM_ENG_RUN = 85;
        byte USER_ALARM_MOVE = 87;
        byte USER_ALARM_TILT = 86;
        byte USER_ALARM_SHOCK_LOW = 88;
        byte USER_ALARM_SHOCK_HIGH = 89;
        byte USER_ALARM_AUX_1 = 90;
        byte USER_ALARM_AUX_2 = 91;
        byte USER_ALARM_DOORS = 80;
        byte USER_ALARM_HOOD = 81;
        byte USER_ALARM_TRUNK = 82;
        byte USER_ALARM_PIN_CHANGED = 92;
        byte USER_ALARM_PIN_ERR = 93;
        byte USER_ALARM_IMMO_AUTH_ERR = 94;
        byte USER_ALARM_PROGRAM = 95;
        /**
         * -94 is unsigned 162, placed among the positive alarms but numerically beside the reset
         * alarms above.
         */
        byte USER_ALARM_AAT_BAD = -94;
        byte USER_ALARM_REG_DEVICE = 96;
        byte USER_ALARM_CALL_ENEMY = 97;
        byte USER_ALARM_SMS_ENEMY = 98;
        byte USER_ALARM_MONEY_THRD_L = 99;
        byte USER_ALARM_VBAT_THRD_L = 100;
        byte USER_ALARM_CHECK_ENGINE = 101;
        byte USER_ALARM_NO_PROT = 102;
        byte USER_ALARM_TAG_LOW_BAT = 103;
        byte USER_ALARM_RADIO_RELAY_DISCONNECT = 104;
        byte USER_ALARM_SERVICE_EN = 105;
        byte USER_ALARM_SERVICE_DIS = 106;
        byte USER_ALARM_ARB_EN = 107;
        byte USER_ALARM_ARB_DIS = 108;
        byte USER_ALARM_MOVE_IMMO = 109;
        byte USER_ALARM_TAG_LOST = 110;
        byte USER_ALARM_AUX = 111;

        byte USER_ALARM_BLE_FW_DAMAGED = 112;
        byte USER_ALARM_FLEX = 113;
        byte USER_ALARM_VALIDATOR_CHANGED = 114;
        byte USER_ALARM_REM_LOW_BAT = 115;
        byte USER_ALARM_HF_ON = 116;
        byte USER_ALARM_HF_OFF = 117;
        byte USER_ALARM_AHJ_TAG = 118;
        byte USER_ALARM_HF_ARM_BROKEN = 119;
        byte USER_ALARM_USER_PIN_BLOCKED = 120;
        byte USER_ALARM_SERVICE_PIN_BLOCKED = 121;
        byte USER_ALARM_AHJ_TAG_CMD_ON = 122;
        byte USER_ALARM_AHJ_TAG_CMD_OFF = 123;
        byte USER_ALARM_INSUR_VBAT_LOW = 124;
        byte USER_ALARM_VACC_LOW = 125;
        byte USER_ALARM_REG_DEVICE_ENTER = 126;

        /**
         * -114 is unsigned 142.
         */
        byte USER_ALARM_UNK_BLE_MODULE_DETECTED = -114;

        /**
         * -96 reads as 160 when it is taken unsigned.
         */
        byte USER_ALARM_CNT = -96;
    }
}
