/*
 * Wraps a GetBaseUrlUseCase, so it reaches BaseUrlRepository only through that use case.
 */
package app.usecase

class GetHostUrlUseCase(
    val getBaseUrl: GetBaseUrlUseCase
)
