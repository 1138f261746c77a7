package i4

/** One resource to replace: in which package, which resource, whether it is on, and with what. */
data class ResourceHook(val packageName: String, val resourceName: String, val enabled: Boolean, val replacementId: Int)
