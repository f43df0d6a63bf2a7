package app.navigation.result

/**
 * Accounts given access to features still being tried out, such as the feedback dialog from the
 * menu's About item. None are listed in this build.
 */
object AccessLists {
    val testerEmails: Set<String> = emptySet()
}
