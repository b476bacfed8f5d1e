// Stand-in for an AppLovin SDK internal (its exoplayer copy): makes extractors.
package com.applovin.exoplayer2.e;

public interface ExtractorsFactory {
    Extractor[] createExtractors();

    // The factory that makes none.
    static Extractor[] a() {
        return new Extractor[0];
    }
}
