// Stand-in for an AppLovin SDK internal (its exoplayer copy): a media extractor.
package com.applovin.exoplayer2.e;

public interface Extractor {
}
