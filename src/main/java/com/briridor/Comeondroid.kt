package com.briridor

import app.di.BaseApplication

/**
 * The application named in the manifest; BaseApplication creates and injects its component.
 */
class Comeondroid : BaseApplication()
