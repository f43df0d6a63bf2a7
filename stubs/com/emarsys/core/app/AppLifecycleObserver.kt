// Stand-in for the Emarsys SDK's app lifecycle observer (com.emarsys:emarsys-sdk, not served):
// it starts a session with its tracker when the app comes to the foreground.
package com.emarsys.core.app

import app.session.Session

class AppLifecycleObserver(val sessionTracker: SessionTracker) {
    class SessionTracker {
        @Volatile
        var current: Session? = null

        fun startSession(session: Session) {
            current = session
        }
    }
}
