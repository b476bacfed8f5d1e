// Stand-in for Firebase's heartbeat consumer marker.
package com.google.firebase.heartbeatinfo;

public interface HeartBeatConsumer {
}
