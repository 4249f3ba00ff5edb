// Stand-in for the services API's call status, carried by the exception that fails pending calls.
package com.google.android.gms.common.api

class Status(val statusCode: Int)
