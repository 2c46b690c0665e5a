/*
 * Closed set of update statuses emitted to observers; each object overrides toString with its own
 * name for readable logs.
 */
package ru.bravania.appupdate.model

sealed class AppUpdateStatus {
  object None : AppUpdateStatus() {
    override fun toString() = "None"
  }
  object Pending : AppUpdateStatus() {
    override fun toString() = "Pending"
  }
  /**
   * Progress is a whole percentage of the download; as a data class it gets value equality and a
   * generated toString.
   */
  data class Downloading(val progress: Int) : AppUpdateStatus()
  object Downloaded : AppUpdateStatus() {
    override fun toString() = "Downloaded"
  }
  object Installing : AppUpdateStatus() {
    override fun toString() = "Installing"
  }
  object Installed : AppUpdateStatus() {
    override fun toString() = "Installed"
  }
  object Failed : AppUpdateStatus() {
    override fun toString() = "Failed"
  }
  object Cancelled : AppUpdateStatus() {
    override fun toString() = "Cancelled"
  }
}
