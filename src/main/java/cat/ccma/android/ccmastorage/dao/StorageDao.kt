/*
 * Room DAO over the storage table of StorageDbo. Exact-key calls compare `key` = :key, while the
 * IfContainsKey calls use instr, which is above 0 when the given text occurs anywhere in the key,
 * so one such call may touch many rows.
 */
package cat.ccma.android.ccmastorage.dao

import androidx.room.Dao
import androidx.room.Query
import cat.ccma.android.ccmastorage.dbo.StorageDbo

/**
 * Queries of the storage table. "IfContainsKey" matches every entry whose key contains the given
 * text, e.g. "_ccma_resume_playlist" matches "tv3_ccma_resume_playlist".
 */
@Dao
interface StorageDao {

    /**
     * No ORDER BY, so the row order is not defined.
     */
    @Query("SELECT * FROM storage")
    fun getAllStorage(): List<StorageDbo?>?

    @Query("DELETE FROM storage")
    fun removeStorage()

    /**
     * key is the primary key, so at most one row matches; null when none does.
     */
    @Query("SELECT * FROM storage WHERE `key` = :key LIMIT 1")
    fun getStorageItem(key: String): StorageDbo?

    @Query("SELECT EXISTS(SELECT 1 FROM storage WHERE `key` = :key)")
    fun isStorageItemAvailable(key: String): Boolean

    /**
     * An existing entry with the same key is replaced.
     */
    @Query("INSERT OR REPLACE INTO storage (`key`, `value`, `expires`, `domain`, `path`) VALUES (:key, :value, :expires, :domain, :path)")
    fun setStorageItem(key: String, value: String, expires: String, domain: String, path: String)

    @Query("DELETE FROM storage WHERE `key` = :key")
    fun deleteStorageItem(key: String)

    @Query("DELETE FROM storage WHERE instr(`key`, :key) > 0")
    fun deleteStorageItemIfContainsKey(key: String)

    /**
     * With several matching keys, which row LIMIT 1 picks is not defined.
     */
    @Query("SELECT * FROM storage WHERE instr(`key`, :key) > 0 LIMIT 1")
    fun getStorageItemIfContainsKey(key: String): StorageDbo?

    @Query("UPDATE storage SET `value` = :value WHERE `key` = :key")
    fun updateStorageItem(key: String, value: String)

    @Query("UPDATE storage SET `value` = :value WHERE instr(`key`, :key) > 0")
    fun updateStorageItemIfContainsKey(key: String, value: String)
}
