package app.device

/**
 * Maps a DDL result to the message to report: null becomes a failure message,
 * "success" the empty-data message, anything else passes through.
 */
object DdlFailureMessage : (Any?) -> Any? {
    override fun invoke(res: Any?): Any? {
        // Any non-null value other than a String throws ClassCastException.
        val message = res as String?
        return when (message) {
            null -> "DDL failed"
            "success" -> "DDL response data empty"
            else -> message
        }
    }
}
