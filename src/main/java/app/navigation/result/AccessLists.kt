/*
 * The set is immutable, so the list changes only when the code is rebuilt.
 */
package app.navigation.result

/**
 * Players with extra access: the emails of the testers who are offered the feedback dialog from
 * the menu. This build lists none.
 */
object AccessLists {
    val testerEmails: Set<String> = emptySet()
}
