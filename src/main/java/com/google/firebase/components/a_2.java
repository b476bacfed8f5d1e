/*
 * A component factory whose result depends on an integer tag fixed at construction. Tags 0 and 1
 * hand back the stored object as is. Any other tag builds a DefaultHeartBeatController from the
 * container's Context, FirebaseApp, heartbeat consumers and user-agent publisher, plus an executor
 * looked up with the stored object as its Qualified key.
 */
package com.google.firebase.components;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.concurrent.Executor;

public final class a_2 implements ComponentFactory {
    public final int a;

    public final Object b;

    /**
     * For tags other than 0 and 1, obj must be a Qualified, or the cast in create fails.
     */
    public a_2(Object obj, int type) {
        this.a = type;
        this.b = obj;
    }


    @Override
    public final Object create(ComponentContainer container) {
        switch (this.a) {
            case 0:
            case 1:
                return b;
            default:
                // Any container that is not a RestrictedComponentContainer makes this cast throw
                // ClassCastException.
                RestrictedComponentContainer c = (RestrictedComponentContainer) container;
                Context ctx = (Context) c.a(Context.class);
                FirebaseApp fa = (FirebaseApp) c.a(FirebaseApp.class);

                return new DefaultHeartBeatController(
                        ctx,
                        fa.c(),
                        container.g(HeartBeatConsumer.class),
                        c.c(UserAgentPublisher.class),
                        (Executor) c.f((Qualified) b)
                );
        }
    }
}
