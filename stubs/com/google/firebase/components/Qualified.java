// Stand-in for Firebase components: a dependency named by qualifier and type.
package com.google.firebase.components;

public final class Qualified {
}
