// Stand-in for Firebase's component event.
package com.google.firebase.events;

public final class Event {
}
