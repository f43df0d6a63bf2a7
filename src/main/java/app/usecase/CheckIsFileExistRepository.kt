package app.usecase

/**
 * Looks for files on the device (the root check's su paths); CheckIsFileExist holds it.
 */
class CheckIsFileExistRepository
