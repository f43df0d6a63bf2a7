/*
 * Holds a CheckIsFileExistRepository as a private field and exposes no methods.
 */
package app.usecase

class CheckIsFileExist(
    private val checkIsFileExist: CheckIsFileExistRepository,
)
