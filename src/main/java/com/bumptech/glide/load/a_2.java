/*
 * Asks a list of image header parsers, in list order, for an image's orientation or type, and
 * returns the first answer that is not the "unknown" value (-1 for orientation, UNKNOWN for type).
 * The source can be an InputStream, a ByteBuffer or a ParcelFileDescriptorRewinder. The public
 * methods wrap their source in a small callback (g_2 or f_2) that runs one parser and puts the
 * source back at its start afterwards. The private loops c and g drive those callbacks over the
 * list without knowing the source type. For streams this means one mark and a reset after each
 * parser; for file descriptors it means a new stream per parser and a rewind afterwards.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Utility methods for parsing image headers of different types.
 */
public final class a_2 {

    /**
     * A null stream returns -1 at once, without asking any parser.
     */
    public static int b(List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return -1;
        }

        // Streams without mark support are wrapped in a RecyclableBufferedInputStream backed by
        // the pool, so the mark/reset below works for any input.
        final InputStream tempIs = is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);
        // By the InputStream contract, reset is only guaranteed if a parser reads no more than
        // this many bytes past the mark.
        tempIs.mark(5242880);

        return c(parsers, new f_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(tempIs, byteArrayPool);
                } finally {
                    // Resetting in finally means the next parser starts from the marked position,
                    // even when this parser threw.
                    tempIs.reset();
                }
            }
        });
    }

    /**
     * Stops at the first parser whose result is not -1, so list order decides priority. An empty
     * list returns -1, and an exception from a parser ends the loop and propagates.
     */
    private static int c(List<ImageHeaderParser> parsers, f_2 reader) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);

            int orientation = reader.a(parser);
            if (orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }

    /**
     * Same flow as b, but for the image type; a null stream gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        final InputStream tempIs = is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);
        tempIs.mark(5242880);

        return g(parsers, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(tempIs);
                } finally {
                    tempIs.reset();
                }
            }
        });
    }

    /**
     * No mark or reset step is done here: every parser is handed the same buffer object.
     */
    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        return g(parsers, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                return parser.getType(buffer);
            }
        });
    }

    /**
     * Returns the first type other than UNKNOWN, or UNKNOWN for an empty list or when every parser
     * answers UNKNOWN.
     */
    private static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers, g_2 reader) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);

            ImageHeaderParser.ImageType type = reader.a(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Unlike b, there is no null check here, and each parser reads through its own freshly opened
     * stream.
     */
    public static int a(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder,
                        final ArrayPool byteArrayPool) throws IOException {
        return c(parsers, new f_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                // The descriptor is rewound before the stream is opened, so each parser reads from
                // the rewound position.
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getOrientation(is, byteArrayPool);
                } finally {
                    if (is != null) {
                        try {
                            // A failure on close is dropped so that it cannot replace the parser's
                            // result or its exception.
                            is.close();
                        } catch (IOException e) { /* cannot do much */ }
                    }
                    // rewinder.rewindAndGet() is called again after close, whether the parser returned or
                    // threw.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Type counterpart of a, with the same open, close and rewind steps for each parser.
     */
    public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder,
                                                final ArrayPool byteArrayPool) throws IOException {
        return g(parsers, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getType(is);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) { /* cannot do much */ }
                    }
                    // Rewinding after close leaves the descriptor rewound for the next parser or
                    // for the caller, whether the parser returned or threw.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Callback used by g to run one parser and get an image type.
     */
    private interface g_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Callback used by c to run one parser and get an orientation.
     */
    private interface f_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }
}
