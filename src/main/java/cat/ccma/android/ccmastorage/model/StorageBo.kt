package cat.ccma.android.ccmastorage.model

/**
 * A storage entry as the module hands it out.
 */
data class StorageBo(
    val key: String,
    val value: String,
    val expires: String,
    val domain: String,
    val path: String
)
