package app.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.briridor.ui.splash.SplashFragment
import kotlinx.coroutines.launch

/**
 * This function will subscribe this fragment to listen to the UI Update
 * related functionality
 */
suspend fun SplashFragment.subscribeUpdateState() {
    // The callback will automatically cancel and re-start if the view
    // goes through a cycle STARTED -> STOPPED -> STARTED
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // repeatOnLifecycle suspends the caller until the view lifecycle is destroyed. The
        // collection is cancelled below STARTED.
        launch {
            subscribeToUpdateStateResult()
        }
    }
}
