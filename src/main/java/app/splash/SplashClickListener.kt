package app.splash

import android.view.View
import com.briridor.ui.splash.SplashFragment

/**
 * Completes the downloaded update when clicked.
 */
class SplashClickListener(private val fragment: SplashFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // Installs the flexible update after its status is DOWNLOADED.
        fragment.updateManager.completeUpdate()
    }
}
