package androidx.room

class QueryCallbackRunner(
    val database: QueryInterceptorDatabase, 
    val kind: Int
) : Runnable {

    
    /**
     * Every kind makes the same call. kind only tells the instances apart.
     */
    override fun run() {
        when (this.kind) {
            0 -> this.database.c.a()
            1 -> this.database.c.a()
            2 -> this.database.c.a()
            else -> this.database.c.a()
        }
    }
}
