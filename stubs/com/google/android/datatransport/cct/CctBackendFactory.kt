// Stand-in for the transport backend factory that the backend lookup makes by reflection from the manifest.
package com.google.android.datatransport.cct

open class CctBackendFactory
