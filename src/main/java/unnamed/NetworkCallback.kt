package unnamed

import android.net.ConnectivityManager

/** The default-network callback App registers. */
class NetworkCallback : ConnectivityManager.NetworkCallback()
