// Stand-in for the UMP form error handed to failure listeners.
package com.google.android.ump;

public final class FormError {
}
