// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the setup configuration; only the
// application it was made for is read.
package app.config

import android.app.Application

class SdkConfig(val application: Application)
