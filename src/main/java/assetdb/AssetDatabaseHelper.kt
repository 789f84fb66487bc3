package assetdb

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Opens a read-only data set shipped as an asset. prepareDatabase() copies the asset named [name]
 * into the app's database folder when the copy there is missing or its user_version is older than
 * [version]; the copy is then stamped with [version] so the next start keeps it.
 */
open class AssetDatabaseHelper(
    private val context: Context,
    private val name: String,
    factory: SQLiteDatabase.CursorFactory?,
    private val version: Int
) : SQLiteOpenHelper(context, name, factory, version) {

    protected fun prepareDatabase() {
        val file = context.getDatabasePath(name)
        if (file.exists() && storedVersion(file.path) >= version) return

        context.deleteDatabase(name)
        file.parentFile?.mkdirs()
        context.assets.open(name).use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use { it.version = version }
    }

    private fun storedVersion(path: String): Int =
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use { it.version }

    // The data comes from the asset, so there is nothing to create or migrate.
    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
