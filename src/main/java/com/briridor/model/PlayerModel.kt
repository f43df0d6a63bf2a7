package com.briridor.model

/**
 * @param playerId an id of the player
 * @param username name of the player
 * @param email email of the player
 * @param firstName first name of the player
 * @param lastName last name of the player
 * @param birth date of birth of the player
 * @param temporary if this player is temporary
 */
data class PlayerModel(
  val playerId: String?,
  val username: String?,
  val email: String?,
  val firstName: String?,
  val lastName: String?,
  val birth: String?,
  val isCasinoAndSportsBookProduct: Boolean,
  val lastLoginTime: String,
  val isRegistration: Boolean?,
  val temporary: Boolean?
)
