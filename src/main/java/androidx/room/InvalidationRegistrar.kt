package androidx.room

import android.os.RemoteException
import android.util.Log

class InvalidationRegistrar(
    val client: MultiInstanceInvalidationClient, 
    val kind: Int
) : Runnable {

    
    /**
     * Kind 0 registers with the service and then adds the observer. Every other kind removes the
     * observer through c.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                try {
                    val service = this.client.g
                    // If there is no service yet, nothing is registered and no error is raised.
                    if (service != null) {
                        this.client.e = service.q2(
                            this.client.h,
                            this.client.a
                        )
                        this.client.b.a(
                            this.client.f
                                ?: throw UninitializedPropertyAccessException("lateinit property observer has not been initialized")
                        )
                    }
                } catch (e: RemoteException) {
                    // A RemoteException is logged and not rethrown, so a failed registration
                    // leaves client.e unchanged and does not crash the caller.
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }
            else -> this.client.b.c(
                this.client.f
                    ?: throw UninitializedPropertyAccessException("lateinit property observer has not been initialized")
            )
        }
    }
}
