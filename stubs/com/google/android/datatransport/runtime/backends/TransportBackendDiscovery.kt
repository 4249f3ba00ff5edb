// Stand-in for the service whose manifest meta-data lists the transport backends ("backend:<factory class>" = names).
package com.google.android.datatransport.runtime.backends

import android.app.Service
import android.content.Intent
import android.os.IBinder

class TransportBackendDiscovery : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
