package app.usecase

/**
 * The splash's emulator check; AppComponent builds it as GetBuildInfoUseCase.
 */
class CheckIsDeviceEmulatorUseCase
