package app.usecase

/**
 * The splash's emulator check.
 */
class CheckIsDeviceEmulatorUseCase
