package util

/** Hands a request's parameter object to Gson as it is. */
object ParamWrapper {
    @JvmStatic
    fun <T> wrap(param: T): T = param
}
