package androidx.room

import androidx.sqlite.db.SupportSQLiteQuery

class QueryInterceptorTask(
    val callback: RoomDatabase.QueryCallback, 
    val query: SupportSQLiteQuery, 
    val bindArgs: List<Any?>, 
    val kind: Int
) : Runnable {

    
    /**
     * Both kinds run identically: the query's SQL and the arguments bound to it go to the callback.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                this.callback.onQuery(this.query.sql, this.bindArgs)
            }
            else -> {
                this.callback.onQuery(this.query.sql, this.bindArgs)
            }
        }
    }
}
