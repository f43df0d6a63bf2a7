package com.briridor.model

/**
 * @property [PlayerStatus.Authorized] - require to use value from [PlayerModel]
 * @property [PlayerStatus.Anonymous] - player not logged in
 * */
sealed class PlayerStatus {
    /**
     * player is a var, so the held model can be replaced in place.
     */
    data class Authorized(var player: PlayerModel) : PlayerStatus()
    object Anonymous : PlayerStatus()
}
