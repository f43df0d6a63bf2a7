package com.briridor.repository

// The name AppComponent gives the error state's holder.

typealias GameRepository = ErrorStateHolder
