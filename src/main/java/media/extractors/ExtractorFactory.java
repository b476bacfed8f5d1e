/*
 * Turns an integer tag into an extractor array. Tags 0 to 13 each call the static a() of a
 * different extractor class, and any other tag falls back to ExtractorsFactory's own static a().
 */
package media.extractors;

import com.applovin.exoplayer2.e.Extractor;
import com.applovin.exoplayer2.e.ExtractorsFactory;
import com.applovin.exoplayer2.e.b.b;
import com.applovin.exoplayer2.e.g.e_2;
import com.applovin.exoplayer2.e.g.g;
import com.applovin.exoplayer2.e.h.c;
import com.applovin.exoplayer2.e.i.ac;
import com.applovin.exoplayer2.e.i.w;

public final class ExtractorFactory implements ExtractorsFactory {
    /**
     * Fixed at construction, so every createExtractors call on one instance takes the same branch.
     */
    public final int type;

    public ExtractorFactory(int type) {
        this.type = type;
    }


    @Override
    public final Extractor[] createExtractors() {
        switch (this.type) {
            case 0:
                return com.applovin.exoplayer2.e.a.a_2.a();
            case 1:
                return b.a();
            case 2:
                // Written fully qualified because the simple name b already refers to the imported
                // com.applovin.exoplayer2.e.b.b.
                return com.applovin.exoplayer2.e.c.b.a();
            case 3:
                return com.applovin.exoplayer2.e.e.d.a();
            case 4:
                return com.applovin.exoplayer2.e.f.d.a();
            case 5:
                return e_2.a();
            case 6:
                return g.a();
            case 7:
                return c.a();
            case 8:
                return com.applovin.exoplayer2.e.i.a_2.a();
            case 9:
                return ac.a();
            case 10:
                // Fully qualified because c is taken by the import from
                // com.applovin.exoplayer2.e.h.
                return com.applovin.exoplayer2.e.i.c.a();
            case 11:
                // Fully qualified because e_2 is taken by the import from
                // com.applovin.exoplayer2.e.g.
                return com.applovin.exoplayer2.e.i.e_2.a();
            case 12:
                return w.a();
            case 13:
                return com.applovin.exoplayer2.e.j.a_2.a();
            // Negative tags and tags above 13 land here.
            default:
                return ExtractorsFactory.a();
        }
    }
}
