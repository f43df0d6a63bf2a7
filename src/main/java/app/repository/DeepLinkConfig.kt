package app.repository

/**
 * prefixes are shared by all instances, while deepLinkUrl belongs to each instance and stays null until
 * assigned.
 */
class DeepLinkConfig {

  var deepLinkUrl: String? = null

  companion object {
    val prefixes = listOf("/go/")
  }
}
