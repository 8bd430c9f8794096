package cat.ccma.android.ccmastorage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import cat.ccma.android.ccmastorage.dao.StorageDao
import cat.ccma.android.ccmastorage.dbo.StorageDbo

/**
 * The single Room database of the storage module; room-compiler (kapt) writes its code and
 * StorageDao's. The web player's bridge reads it synchronously, so main-thread queries are allowed.
 */
@Database(entities = [StorageDbo::class], version = 1, exportSchema = false)
abstract class CCMAStorageRoomDatabase : RoomDatabase() {

    abstract fun getStorageDao(): StorageDao

    companion object {
        private const val DATABASE_NAME = "ccma_storage.db"

        @Volatile
        private var instance: CCMAStorageRoomDatabase? = null

        fun getInstance(context: Context): CCMAStorageRoomDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    CCMAStorageRoomDatabase::class.java,
                    DATABASE_NAME
                ).allowMainThreadQueries().build().also { instance = it }
            }
    }
}
