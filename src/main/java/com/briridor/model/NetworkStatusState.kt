/*
 * Two singleton states describe whether the network is connected or disconnected.
 */
package com.briridor.model

sealed class NetworkStatusState {
    object NetworkStatusConnected : NetworkStatusState()
    object NetworkStatusDisconnected : NetworkStatusState()
}
