package location.model

/**
 * One request's answer. source tells the provider (1 Tencent, 2 AMap); requestCode is the caller's.
 */
interface LocationCallback {
    fun onSuccess(source: Int, requestCode: Int, result: LocationResult?)

    fun onError(source: Int, requestCode: Int, errorCode: Int, errorInfo: String?)
}
