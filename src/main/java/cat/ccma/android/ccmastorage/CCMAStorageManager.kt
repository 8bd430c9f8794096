/*
 * Builds a StorageRepository over the StorageDao from CCMAStorageRoomDatabase.getInstance and
 * forwards each storage call to it. Apart from setItemFromStorage, every method hands its
 * arguments and results straight through. Reads come back either as StorageBo or as the raw
 * StorageDbo, depending on which method is called.
 */
package cat.ccma.android.ccmastorage

import android.content.Context

import cat.ccma.android.ccmastorage.dao.StorageDao
import cat.ccma.android.ccmastorage.dbo.StorageDbo
import cat.ccma.android.ccmastorage.model.StorageBo
import cat.ccma.android.ccmastorage.repository.StorageRepository

class CCMAStorageManager(context: Context) {

    private val repository: StorageRepository

    init {
        val dao: StorageDao = CCMAStorageRoomDatabase.getInstance(context).getStorageDao()
        repository = StorageRepository(dao)
    }

    fun getItemFromStorage(key: String): StorageBo? = repository.getStorageItem(key)

    /**
     * Null expires, domain and path become empty strings through orEmpty, so the repository and
     * DAO never receive null for them.
     */
    fun setItemFromStorage(key: String, value: String, expires: String?, domain: String?, path: String?) =
            repository.setStorageItem(key, value, expires.orEmpty(), domain.orEmpty(), path.orEmpty())

    fun removeItemFromStorage(key: String) {
        repository.deleteStorageItem(key)
    }

    fun removeStorageItemIfContainsKey(key: String) {
        repository.deleteStorageItemIfContainsKey(key)
    }

    fun removeStorage() {
        repository.removeStorage()
    }

    fun itemExistsInStorage(key: String): Boolean {
        return repository.isStorageItemAvailable(key)
    }

    fun getStorageItemIfContainsKey(key: String): StorageDbo? {
        return repository.getStorageItemIfContainsKey(key)
    }


    fun updatePlayListItem(itemId: String, currentTime: Long) {
        repository.updatePlayListItem(itemId, currentTime)
    }

    fun updateStorageItem(key: String, value: String) {
        repository.updateStorageItem(key, value)
    }

}
