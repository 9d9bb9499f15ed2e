/*
 * Determines an image's type, or its orientation value, by offering one stream to each header
 * parser in list order and keeping the first answer that is not the unknown marker. For a null
 * stream, both methods return that marker at once. Otherwise they wrap a stream without mark
 * support in p_2 with the given pool and mark it before the loop. Exceptions, checked or not, pass
 * through rethrowUnchecked unchanged.
 */
package com.bumptech.glide.load;

import f4.p_2;

import java.io.InputStream;
import java.util.List;

import z3.b_2;

public final class a_2 {

    public static ImageHeaderParser.ImageType b(b_2 pool, InputStream stream, List<ImageHeaderParser> parsers) {
        try {
            if (stream == null) {
                return ImageHeaderParser.ImageType.UNKNOWN;
            }
            if (!stream.markSupported()) {
                stream = new p_2(stream, pool);
            }
            // Mark the stream so every parser can start reading from the beginning.
            stream.mark(5242880);
            int size = parsers.size();
            ImageHeaderParser.ImageType type;
            for (int i = 0; i < size; i++) {
                ImageHeaderParser parser = parsers.get(i);
                try {
                    type = parser.b(stream);
                } finally {
                    // The reset is in finally so each later parser starts at the beginning, even
                    // after a throw.
                    stream.reset();
                }
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }
            type = ImageHeaderParser.ImageType.UNKNOWN;
            return type;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static int a(b_2 pool, InputStream stream, List<ImageHeaderParser> parsers) {
        try {
            int orientation = -1;
            if (stream == null) {
                return -1;
            }
            if (!stream.markSupported()) {
                stream = new p_2(stream, pool);
            }
            // Mark the stream so every parser can start reading from the beginning.
            stream.mark(5242880);
            int size = parsers.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser parser = parsers.get(i);
                int result;
                try {
                    result = parser.c(stream, pool);
                } finally {
                    stream.reset();
                }
                // A result of -1 means no answer, so results of -1 then 6 return 6.
                if (result != -1) {
                    orientation = result;
                    break;
                }
            }
            return orientation;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the compiler sees no checked throw, while the original exception reaches
        // the caller unchanged.
        throw (T) thrown;
    }
}
