/*
 * Passes storage calls through to StorageDao and maps read records to StorageBo with toBo.
 * updatePlayListItem is the one method with its own logic: it reads the playlist record,
 * Base64-decodes it into nested maps, sets one audio item's time, then re-encodes the record and
 * writes it back.
 */
package cat.ccma.android.ccmastorage.repository

import android.util.Base64

import cat.ccma.android.ccmastorage.dao.StorageDao
import cat.ccma.android.ccmastorage.dbo.StorageDbo
import cat.ccma.android.ccmastorage.extensions.convertStringToMap
import cat.ccma.android.ccmastorage.extensions.decodeBase64String
import cat.ccma.android.ccmastorage.mapper.toBo
import cat.ccma.android.ccmastorage.model.StorageBo

import org.json.JSONObject

class StorageRepository(private val storageDao: StorageDao) {

    fun getAllStorage(): List<StorageBo?>? {
        val storageDboList = storageDao.getAllStorage()
        // A null list from the DAO returns null, and null elements stay null in the mapped list.
        return storageDboList?.map { it?.toBo() }
    }

    fun removeStorage() {
        storageDao.removeStorage()
    }

    fun getStorageItem(key: String): StorageBo? {
        return storageDao.getStorageItem(key)?.toBo()
    }

    fun isStorageItemAvailable(key: String): Boolean {
        return storageDao.isStorageItemAvailable(key)
    }

    fun setStorageItem(key: String, value: String, expires: String, domain: String, path: String) {
        storageDao.setStorageItem(key, value, expires, domain, path)
    }

    fun deleteStorageItem(key: String) {
        storageDao.deleteStorageItem(key)
    }

    fun deleteStorageItemIfContainsKey(key: String) {
        storageDao.deleteStorageItemIfContainsKey(key)
    }

    fun getStorageItemIfContainsKey(key: String): StorageDbo? {
        return storageDao.getStorageItemIfContainsKey(key)
    }

    fun updateStorageItem(key: String, value: String) {
        storageDao.updateStorageItem(key, value)
    }

    // Stores the resume time (in seconds) of an audio item inside the Base64-encoded playlist entry
    fun updatePlayListItem(itemId: String, currentTime: Long) {
        val playlistItem = storageDao.getStorageItemIfContainsKey(PLAY_LIST_KEY)
        val playlistValue = playlistItem?.value?: EMPTY_STRING
        // A missing or empty playlist record writes nothing, so no playlist is created here.
        if (playlistValue.isNotEmpty()) {
            val playlistMap = playlistValue.decodeBase64String().convertStringToMap()
            // Unchecked cast: if data is absent, casting null to this non-null type throws.
            val playlistData: MutableMap<String, Any> = playlistMap[DATA_KEY] as MutableMap<String, Any>
            // If WCR_AUDIO_MM is missing or is not a map, nothing is added, but the record is
            // still rewritten below.
            val audioItemsMap: MutableMap<String, Any>? =  playlistData[WCR_AUDIO_MM] as? MutableMap<String, Any>
            // Replaces any earlier entry for itemId, including any other fields it held. Integer
            // division truncates, so 93500 becomes tc 93.
            audioItemsMap?.put(itemId, mapOf(TC_KEY to currentTime/1000))
            // data is written back as an embedded JSON string; convertStringToMap turns such
            // strings back into maps on read. org.json writes the arrays and nulls it left in place.
            playlistMap[DATA_KEY] = JSONObject(playlistData).toString()
            // Base64.DEFAULT wraps long output with line breaks, and toByteArray encodes as UTF-8,
            // which matches decodeBase64String.
            val encodedBase64 = Base64.encodeToString(JSONObject(playlistMap).toString().toByteArray(),Base64.DEFAULT) ?: EMPTY_STRING
            storageDao.updateStorageItemIfContainsKey(key = PLAY_LIST_KEY, value = encodedBase64)
        }
    }

    companion object {
        const val PLAY_LIST_KEY = "_ccma_resume_playlist"
        const val DTY_VIDEO_MM = "DTY_VIDEO_MM"
        const val WCR_AUDIO_MM = "WCR_AUDIO_MM"
        const val EMPTY_STRING = ""
        const val DATA_KEY = "data"
        const val TC_KEY = "tc"
    }
}
