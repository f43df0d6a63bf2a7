package app.service

// The names AppComponent gives the API interfaces.

typealias PlayerService = network.api.PlayerApi
typealias StateService = network.api.StateApi
typealias AuthService = network.api.AuthApi
