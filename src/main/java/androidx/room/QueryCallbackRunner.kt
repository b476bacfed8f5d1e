package androidx.room

class QueryCallbackRunner(
    val callback: RoomDatabase.QueryCallback, 
    val kind: Int
) : Runnable {

    
    /**
     * Each kind reports one transaction statement, with no arguments, to the callback.
     */
    override fun run() {
        when (this.kind) {
            0 -> this.callback.onQuery("BEGIN EXCLUSIVE TRANSACTION", emptyList())
            1 -> this.callback.onQuery("BEGIN DEFERRED TRANSACTION", emptyList())
            2 -> this.callback.onQuery("END TRANSACTION", emptyList())
            else -> this.callback.onQuery("TRANSACTION SUCCESSFUL", emptyList())
        }
    }
}
