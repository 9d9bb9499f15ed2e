/*
 * Builds a string map of request metadata once, at construction: platform, current network type,
 * Android SDK level, device id and a timestamp. The overridden put silently skips null values, so
 * a null platform leaves no "platform" key at all.
 */
package analytics

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RequestHeaders(context: Context, platform: String?, deviceId: String) :
    HashMap<String, String?>() {

    init {
        put("platform", platform)
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        val networkType =
            if (networkInfo != null && networkInfo.isConnected) {
                when {
                    // Type 1 is ConnectivityManager.TYPE_WIFI and 0 is TYPE_MOBILE; a mobile
                    // connection is refined by subtype, so LTE gives "4G", HSPAP "3G", and any
                    // other subtype "UNKNOWN".
                    networkInfo.type == 1 -> "WIFI"
                    networkInfo.type == 0 -> when (networkInfo.subtype) {
                        TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                        TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"
                        else -> "UNKNOWN"
                    }
                    else -> "UNKNOWN"
                }
            } else "-"
        put("networkType", networkType)
        put("osVersion", Build.VERSION.SDK_INT.toString())
        put("deviceId", deviceId)
        // The English locale keeps the digits ASCII whatever the device language is.
        put("timeStamp", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date()))
    }

    override fun put(key: String, value: String?): String? = if (value == null) null else super.put(key, value)
}
