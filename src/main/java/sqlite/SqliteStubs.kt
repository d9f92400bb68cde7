/*
 * execute always throws UnsupportedOperationException, and isWriteAheadEnabled always returns
 * false, whatever arguments are given.
 */
package sqlite

import androidx.sqlite.db.SupportSQLiteDatabase

object SqliteStubs {

    @JvmStatic
    fun execute(database: SupportSQLiteDatabase?, sql: String, bindArgs: Array<Any?>?) {
        throw UnsupportedOperationException()
    }

    @JvmStatic
    fun isWriteAheadEnabled(database: SupportSQLiteDatabase?): Boolean {
        return false
    }

}
