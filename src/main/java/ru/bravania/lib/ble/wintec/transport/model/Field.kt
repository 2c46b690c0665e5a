package ru.bravania.lib.ble.wintec.transport.model

sealed class Field {

	/**
	 * Marked ReadOnly, so every TxPower field can be read but not written.
	 */
	sealed class TxPower : Field(), ReadOnly {
		/**
		 * Уровень сигнала на передачу
		 */
		object Level : TxPower() {
			override fun toString() = "TxPower.Level"
		}
	}

	/**
	 * Every Device field is ReadOnly and maps to its own characteristic in mapToUuid.
	 */
	sealed class Device : Field(), ReadOnly {
		/**
		 * Имя устройства
		 */
		object Name : Device() {
			override fun toString() = "Device.Name"
		}

		/**
		 * Информация производителя устройства
		 */
		object Manufacturer : Device() {
			override fun toString() = "Device.Manufacturer"
		}

		/**
		 * Информация модели устройства
		 */
		object Model : Device() {
			override fun toString() = "Device.Model"
		}

		/**
		 * Информация серийного устройства
		 */
		object Serial : Device() {
			override fun toString() = "Device.Serial"
		}

		/**
		 * Информация об оборудовании устройства
		 */
		object Hardware : Device() {
			override fun toString() = "Device.Hardware"
		}

		/**
		 * Информация о прошивке устройства
		 */
		object Firmware : Device() {
			override fun toString() = "Device.Firmware"
		}

		/**
		 * Информация об ПО устройства
		 */
		object Software : Device() {
			override fun toString() = "Device.Software"
		}
	}

	/**
	 * CarAlarm is not ReadOnly, so each subtype states its own direction.
	 */
	sealed class CarAlarm() : Field() {
		/**
		 * Передача данных из automotive socket в Bluetooth.
		 * Данное поле ведет себя как поток
		 */
		object Incoming : CarAlarm(), NotifyOnly {
			override fun toString() = "CarAlarm.Incoming"
		}

		/**
		 * Передача данных из Bluetooth в automotive socket.
		 * Данное поле ведет себя как поток
		 */
		object Outgoing : CarAlarm(), WriteOnly {
			override fun toString() = "CarAlarm.Outgoing"
		}
	}

	/**
	 * Readable covers both ReadOnly and NotifyOnly fields, so Incoming counts as Readable while
	 * Outgoing does not.
	 */
	interface Readable
	interface ReadOnly : Readable
	interface WriteOnly
	interface NotifyOnly : Readable
}
