package androidx.room

import androidx.sqlite.db.SupportSQLiteQuery

class QueryInterceptorTask(
    val database: RoomDatabase.QueryCallback, 
    val query: SupportSQLiteQuery, 
    val program: List<Any?>, 
    val kind: Int
) : Runnable {

    
    /**
     * Both kinds run identically: the query's SQL and the arguments bound to it go to the callback.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                val queryCallback = this.database
                queryCallback.onQuery(this.query.sql, this.program)
            }
            else -> {
                val queryCallback = this.database
                queryCallback.onQuery(this.query.sql, this.program)
            }
        }
    }
}
