package androidx.room

class QueryLogTask(
    val database: QueryInterceptorDatabase, 
    val sql: String, 
    val kind: Int
) : Runnable {

    
    /**
     * Both kinds make the same call. sql is not read here.
     */
    override fun run() {
        when (this.kind) {
            0 -> this.database.c.a()
            else -> this.database.c.a()
        }
    }
}
