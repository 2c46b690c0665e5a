package ru.bravania.sdk.feedback.domain.model

/**
 * Class containing Author (comment author) information
 */
sealed class User {
  /**
   * Class containing Author (comment author) information when comment is from Support team
   * @property name Name of author
   * @property displayName String which contains displayed name of author (e.g. "Support team")
   */
  data class Support(val name: String, val displayName: String) : User()

  /**
   * Class containing bot information
   * @property name Name of author
   * @property displayName String which contains displayed name of author
   */
  data class Bot(val name: String, val displayName: String) : User()

  /**
   * Class containing author information when comment is from Self person
   * @property name Name of author
   * @property displayName String which contains displayed name of author
   */
  data class Self(val name: String, val displayName: String) : User()

  /**
   * Absence of author
   */
  object None : User() {
    /**
     * An object gets no generated toString, so without this override it would print the class name
     * plus a hash code; this keeps the text fixed.
     */
    override fun toString(): String {
      // The text reads Author, not User.
      return "Author.None"
    }
  }
}
