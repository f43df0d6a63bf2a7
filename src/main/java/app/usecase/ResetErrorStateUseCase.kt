/*
 * Built through an @Inject constructor, it holds an ErrorStateHolder and has an empty body.
 */
package app.usecase

import com.briridor.repository.ErrorStateHolder
import javax.inject.Inject

class ResetErrorStateUseCase @Inject constructor(
    val errorStateRepository: ErrorStateHolder
) {
}
