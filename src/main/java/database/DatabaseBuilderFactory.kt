package database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/** Starts Room's builder for the database class [klass] stored in the file [name]. */
object DatabaseBuilderFactory {
    fun <T : RoomDatabase> create(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> =
        Room.databaseBuilder(context, klass, name)
}
