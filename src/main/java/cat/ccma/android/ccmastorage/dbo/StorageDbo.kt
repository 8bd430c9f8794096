package cat.ccma.android.ccmastorage.dbo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One entry of the web player's storage: a key with its value and the cookie-like attributes the
 * page gives (empty when it gives none).
 */
@Entity(tableName = "storage")
data class StorageDbo(
    @PrimaryKey
    @ColumnInfo(name = "key")
    val key: String,
    @ColumnInfo(name = "value")
    val value: String,
    @ColumnInfo(name = "expires")
    val expires: String,
    @ColumnInfo(name = "domain")
    val domain: String,
    @ColumnInfo(name = "path")
    val path: String
)
