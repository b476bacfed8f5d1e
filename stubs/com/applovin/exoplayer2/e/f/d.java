// Stand-in for an AppLovin SDK internal (its exoplayer copy): an extractor, named by ExtractorFactory.
package com.applovin.exoplayer2.e.f;

import com.applovin.exoplayer2.e.Extractor;

public final class d implements Extractor {
    public static Extractor[] a() {
        return new Extractor[] {new d()};
    }
}
