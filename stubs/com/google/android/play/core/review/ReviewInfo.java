// Stand-in for Play in-app review: a review flow that may be launched.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
