/*
 * Helpers reading a PlayerStatus: only Authorized yields a player and counts as logged in; Flow
 * versions suspend for the first emitted status.
 */
@file:JvmName("PlayerStatusKt")

package com.briridor.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

 fun PlayerStatus.getPlayer(): PlayerModel? =
    (this as? PlayerStatus.Authorized)?.player

suspend fun Flow<PlayerStatus>.getPlayer(): PlayerModel? = first().getPlayer()

 fun PlayerStatus.isLoggedIn(): Boolean = this is PlayerStatus.Authorized

suspend fun Flow<PlayerStatus>.isLoggedIn(): Boolean = first().isLoggedIn()
