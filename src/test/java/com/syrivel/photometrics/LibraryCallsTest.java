/*
 * Tests one call each into library code: Glide header parsers passed to a_2.b and a_2.e, a view
 * model factory builder, a lazy holder, k_2.S and a locale-aware number parser. The Enclosed
 * runner runs each static nested class as its own test class, so OnAndroid gets Robolectric while
 * Plain runs on the plain JVM. The JPEG bytes, the bytes helper, SKIPPING and unmarkable are used
 * only by OnAndroid, which builds a fresh stream for every call because each call reads its
 * stream.
 */
package com.syrivel.photometrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.a_2;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.functional.LazyKtKt;
import app.parse.NumberParser;
import app.viewmodel.MutableCreationExtras;
import app.viewmodel.ViewModelFactoryBuilder;
import c5.k_2;
import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;

/**
 * The library calls that no screen uses, each called once through its public surface.
 * Glide's parser logs through android.util.Log, so only that test runs under Robolectric.
 */
@RunWith(Enclosed.class)
public class LibraryCallsTest {

    /** SOI, APP1 Exif (big-endian TIFF, one IFD entry: orientation = 6), EOI. */
    private static final byte[] JPEG = bytes(
            0xFF, 0xD8, 0xFF, 0xE1, 0x00, 0x22, 'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0x00, 0x2A, 0, 0, 0, 8, 0x00, 0x01,
            0x01, 0x12, 0x00, 0x03, 0, 0, 0, 1, 0x00, 0x06, 0, 0,
            0, 0, 0, 0, 0xFF, 0xD9);

    /**
     * Lets the table be written with int literals: the cast keeps the low 8 bits, so 0xFF becomes
     * the byte -1 and 'E' becomes 69.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }

    /** A parser that reads into the stream and reports nothing, as a parser for another format does. */
    private static final ImageHeaderParser SKIPPING = new ImageHeaderParser() {
        // Skipping 4 bytes before giving up means any parser after this one sees a stream that has
        // already moved past the start.
        public ImageType getType(InputStream is) throws IOException { is.skip(4); return ImageType.UNKNOWN; }
        public ImageType getType(ByteBuffer buffer) { return ImageType.UNKNOWN; }
        public int getOrientation(InputStream is, ArrayPool pool) throws IOException { is.skip(4); return -1; }
        public int getOrientation(ByteBuffer buffer, ArrayPool pool) { return -1; }
    };

    /** A stream without mark/reset, so a_2 has to wrap it to rewind between parsers. */
    private static InputStream unmarkable() {
        // Each call wraps a new ByteArrayInputStream, so every assertion starts from the first
        // byte of JPEG.
        return new PushbackInputStream(new ByteArrayInputStream(JPEG));
    }

    /**
     * The runner annotation on the nested class applies only here; Plain has none and keeps
     * JUnit's default runner.
     */
    @RunWith(RobolectricTestRunner.class)
    public static class OnAndroid {
        @Test
        public void headerParsersReadJpegOrientationAndTypeAfterAnotherParserReadTheStream() throws IOException {
            // SKIPPING comes first, so DefaultImageHeaderParser gets the stream only after 4 bytes
            // were read, and the expected 6 and JPEG hold only if it starts reading from the first
            // byte again.
            List<ImageHeaderParser> parsers = Arrays.asList(SKIPPING, new DefaultImageHeaderParser());
            assertEquals(6, a_2.b(parsers, unmarkable(), new LruArrayPool()));
            assertEquals(ImageHeaderParser.ImageType.JPEG, a_2.e(parsers, unmarkable(), new LruArrayPool()));
            // A null stream is expected to give -1, the same value SKIPPING uses for an unknown
            // orientation, rather than an exception.
            assertEquals(-1, a_2.b(parsers, null, new LruArrayPool()));
        }
    }

    public static class Plain {
        /**
         * Keeps the name it was built with, so the test can see that the initializer received the
         * extras passed to create.
         */
        private static class Model extends ViewModel {
            final String name;
            Model(String name) { this.name = name; }
        }

        /**
         * Never registered with the builder, so creating it exercises the rejection path.
         */
        private static class OtherModel extends ViewModel { }

        /**
         * The same key object is used to store and to read the name, so the lookup in the
         * initializer finds "lamp".
         */
        private static final CreationExtras.Key<String> NAME = new CreationExtras.Key<String>() { };

        @Test
        public void factoryBuildsTheRegisteredModelFromItsExtrasAndRejectsOtherClasses() {
            ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
            // addInitializer takes a Kotlin KClass, so the Java class is converted with
            // getKotlinClass first.
            builder.addInitializer(JvmClassMappingKt.getKotlinClass(Model.class), extras -> new Model(extras.get(NAME)));
            ViewModelProvider.Factory factory = builder.build();
            // Starts from the empty extras and adds only NAME, so the initializer has exactly one
            // value to read.
            MutableCreationExtras extras = new MutableCreationExtras(CreationExtras.Empty.INSTANCE);
            extras.set(NAME, "lamp");

            assertEquals("lamp", factory.create(Model.class, extras).name);
            IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                    () -> factory.create(OtherModel.class, extras));
            // The message is passed as the failure text so a failing run shows what the exception
            // actually said.
            assertTrue(error.getMessage(), error.getMessage().endsWith(OtherModel.class.getName()));
        }

        @Test
        public void lazyRunsItsInitializerOnce() {
            // A one-element array lets the lambda change the counter, since a captured local must
            // stay effectively final.
            int[] runs = {0};
            // The prefix increment runs before concatenation, so the first evaluation yields "run
            // 1".
            Lazy<String> lazy = LazyKtKt.lazy(() -> "run " + ++runs[0]);
            assertEquals("run 1", lazy.getValue());
            // assertSame checks that the very same String object comes back, not just an equal one
            // built by a second run.
            assertSame(lazy.getValue(), lazy.getValue());
            assertEquals(1, runs[0]);
        }

        @Test
        public void substringAfterLastUsesTheTextOrTheReplacementWhenTheDelimiterIsMissing() {
            assertEquals("png", k_2.S("photo.tmp.png", '.', null, 2, null));
            assertEquals("photo", k_2.S("photo", '.', null, 2, null));
            assertEquals("none", k_2.S("photo", '.', "none", 0, null));
        }

        @Test
        public void numberParserReadsCommaDecimalsInACommaLocale() {
            // The default locale is JVM-wide, so it is saved and restored in finally to keep
            // GERMANY from leaking into later tests even when an assertion fails.
            Locale saved = Locale.getDefault();
            try {
                Locale.setDefault(Locale.GERMANY);
                // The input has surrounding spaces and a comma decimal; the delta of 0.0 demands
                // exactly 1.5.
                assertEquals(1.5, NumberParser.INSTANCE.parse(" 1,5 "), 0.0);
                // Text that is not a number is expected to come back as null rather than throw.
                assertNull(NumberParser.INSTANCE.parse("lamp"));
            } finally {
                Locale.setDefault(saved);
            }
        }
    }
}
