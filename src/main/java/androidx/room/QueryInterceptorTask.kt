package androidx.room

import androidx.sqlite.db.SupportSQLiteQuery

class QueryInterceptorTask(
    val database: QueryInterceptorDatabase, 
    val query: SupportSQLiteQuery, 
    val program: QueryInterceptorProgram, 
    val kind: Int
) : Runnable {

    
    /**
     * Both kinds run identically. query.a() and program.a are evaluated before the callback, so an
     * exception from either one skips the callback.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                val queryCallback = this.database.c
                this.query.a()
                this.program.a
                queryCallback.a()
            }
            else -> {
                val queryCallback = this.database.c
                this.query.a()
                this.program.a
                queryCallback.a()
            }
        }
    }
}
