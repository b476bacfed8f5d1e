@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package androidx.room

import android.os.RemoteException
import android.util.Log

class InvalidationRegistrar(
    val client: MultiInstanceInvalidationClient, 
    val kind: Int
) : Runnable {

    
    /**
     * Kind 0 registers with the service and then adds the observer. Every other kind removes the
     * observer from the invalidation tracker.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                try {
                    val service = this.client.service
                    // If there is no service yet, nothing is registered and no error is raised.
                    if (service != null) {
                        this.client.clientId = service.registerCallback(
                            this.client.callback,
                            this.client.name
                        )
                        this.client.invalidationTracker.addObserver(
                            this.client.observer
                                ?: throw UninitializedPropertyAccessException("lateinit property observer has not been initialized")
                        )
                    }
                } catch (e: RemoteException) {
                    // A RemoteException is logged and not rethrown, so a failed registration
                    // leaves client.clientId unchanged and does not crash the caller.
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }
            else -> this.client.invalidationTracker.removeObserver(
                this.client.observer
                    ?: throw UninitializedPropertyAccessException("lateinit property observer has not been initialized")
            )
        }
    }
}
