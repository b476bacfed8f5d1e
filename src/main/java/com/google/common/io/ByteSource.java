/*
 * Gives byte sources their text descriptions. The array-backed source renders its bytes as base-16
 * text, capped at 30 characters, inside a "ByteSource.wrap(" prefix. The empty source reuses the
 * array-backed storage but returns a fixed label.
 */
package com.google.common.io;

import com.applovin.impl.mediation.k;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Ascii;
import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;

import java.io.IOException;
import java.math.RoundingMode;

@ElementTypesAreNonnullByDefault
@GwtIncompatible
public abstract class ByteSource {
    public abstract class AsCharSource extends CharSource
    {
        @Override
        public final String toString() {
            throw null;
        }
    }

    public final class SlicedByteSource extends ByteSource {
        @Override
        public final String toString() {
            throw null;
        }
    }
    public static class ByteArrayByteSource extends ByteSource {
        public final byte[] bytes;
        public final int offset;
        public final int length;

        /**
         * Wraps the whole array: the offset is 0 and the length is the array length, so an empty
         * array gives a length of 0 and no encoded characters.
         */
        public ByteArrayByteSource(byte[] bytes) {
            this.bytes = bytes;
            this.offset = 0;
            this.length = bytes.length;
        }

        @Override
        public String toString() {
            BaseEncoding encoding = BaseEncoding.base16();
            int start = this.offset;
            int count = this.length;
            int end = start + count;
            byte[] data = this.bytes;
            // Throws IndexOutOfBoundsException if start exceeds end or end exceeds the array
            // length; with the constructor's values the range always fits.
            Preconditions.checkPositionIndexes(start, end, data.length);
            // Reserves two characters per byte, the size of the full hex string before truncation.
            int capacity = count * 2;
            StringBuilder builder = new StringBuilder(capacity);
            try {
                Preconditions.checkPositionIndexes(start, end, data.length);
                for (int i = 0; i < count; i++) {
                    int value = data[start + i] & 0xff;
                    // each byte is written as two characters taken from the digit table
                    ((Appendable) builder).append(encoding.encode(data, start + i, 1));
                }
            } catch (IOException e) {
                // StringBuilder never raises IOException, but the Appendable interface declares
                // it, so the catch only converts it to an unchecked error.
                throw new AssertionError(e);
            }
            // The result is capped at 30 characters including the marker: 20 bytes give 40 hex
            // characters, which become the first 27 plus "...", while 15 bytes (30 characters)
            // stay whole.
            String hex = Ascii.truncate(builder.toString(), 30, "...");
            return k.s(k.g(hex, 17), "ByteSource.wrap(", hex, ")");
        }
    }
    public static final class ConcatenatedByteSource extends ByteSource {
        @Override
        public final String toString() {
            return k.q("null".length() + 19, "ByteSource.concat(null)");
        }
    }

    /**
     * Backed by a zero-length array, so offset and length are both 0.
     */
    public static final class EmptyByteSource extends ByteArrayByteSource {
        static {
            new EmptyByteSource();
        }

        public EmptyByteSource() {
            super(new byte[0]);
        }

        @Override
        public final String toString() {
            return "ByteSource.empty()";
        }
    }
}
