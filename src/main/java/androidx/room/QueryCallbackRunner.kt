package androidx.room

class QueryCallbackRunner(
    val database: RoomDatabase.QueryCallback, 
    val kind: Int
) : Runnable {

    
    /**
     * Each kind reports one transaction statement, with no arguments, to the callback.
     */
    override fun run() {
        when (this.kind) {
            0 -> this.database.onQuery("BEGIN EXCLUSIVE TRANSACTION", emptyList())
            1 -> this.database.onQuery("BEGIN DEFERRED TRANSACTION", emptyList())
            2 -> this.database.onQuery("END TRANSACTION", emptyList())
            else -> this.database.onQuery("TRANSACTION SUCCESSFUL", emptyList())
        }
    }
}
