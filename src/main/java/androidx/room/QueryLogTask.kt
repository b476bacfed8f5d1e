package androidx.room

class QueryLogTask(
    val callback: RoomDatabase.QueryCallback, 
    val sql: String, 
    val kind: Int
) : Runnable {

    
    /**
     * Both kinds report sql, with no arguments, to the callback.
     */
    override fun run() {
        when (this.kind) {
            0 -> this.callback.onQuery(this.sql, emptyList())
            else -> this.callback.onQuery(this.sql, emptyList())
        }
    }
}
