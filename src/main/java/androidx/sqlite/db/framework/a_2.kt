@file:Suppress("INVISIBLE_REFERENCE")
package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Cursor factory whose behaviour is selected by [a]: 0 binds the arguments of the
 * [SupportSQLiteQuery] held in [b], any other value delegates to the function held in [b].
 */
class a_2(
    owner: Any,
    kind: Int,
) : SQLiteDatabase.CursorFactory {
    @JvmField
    val a: Int = kind

    @JvmField
    val b: Any = owner

    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?,
    ): Cursor {
        return when (a) {
            0 -> {
                val query2 = b as SupportSQLiteQuery
                // Arguments are bound to the compiled query before the cursor wraps it. A null
                // query throws here.
                query2.bindTo(FrameworkSQLiteProgram(query!!))
                SQLiteCursor(masterQuery, editTable, query)
            }
            else -> {
                // This cast checks only that b is a Function4. Wrong parameter types fail when
                // invoke runs.
                val compat = b as Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Cursor>
                compat.invoke(db, masterQuery, editTable, query)
            }
        }
    }
}
