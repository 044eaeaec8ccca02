/*
 * Decodes a binary buffer into a TrackSet in one of two layouts, chosen by the type fixed at
 * construction. The type-0 path walks a bit-level section of entries. Each entry carries a control
 * code and nested tagged descriptors, and a base text is joined with a path text to form each Ait
 * URL. Every other type reads one fixed sequence of two strings, two longs and the trailing bytes.
 */
package app.ait;

import dh.Charsets2;
import input.ParserInput;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import ld.BinaryCodec;
import media.Parcelable2;
import media.TrackSet;
import parsing.BitReader;
import parsing.ByteReader;
import records.RecordEntry;

public final class AitParserFactory extends BinaryCodec {
    public final int type;

    public AitParserFactory(int i) {
        this.type = i;
    }

    // Type 0 reads Ait entries; any other type reads a single RecordEntry.
    @Override
    public final TrackSet decode(ParserInput input, ByteBuffer buffer) {
        switch (this.type) {
            case 0: {
                TrackSet result = null;
                // Only a buffer whose first byte is 116 is parsed; any other first byte, or a
                // section that yields no complete entry, returns null.
                if (buffer.get() == 116) {
                    BitReader reader = new BitReader(buffer.array(), buffer.limit());
                    reader.skipBits(12);
                    int sectionLength = reader.readBits(12);
                    // The entry loop stops 4 bytes before the section's stated end, so those
                    // trailing bytes are never read as entries; e.g. at byte 3 with length 40,
                    // entries are read while the position is below 39.
                    int sectionEnd = reader.getBytePosition() + sectionLength - 4;
                    reader.skipBits(44);
                    // A 12-bit length gives the size of a block that is skipped whole.
                    reader.skipBytes(reader.readBits(12));
                    reader.skipBits(16);
                    ArrayList arrayList = new ArrayList();
                    while (reader.getBytePosition() < sectionEnd) {
                        reader.skipBits(48);
                        int controlCode = reader.readBits(8);
                        reader.skipBits(4);
                        int loopLength = reader.readBits(12);
                        // The entry's descriptors fill loopLength bytes after this field, and
                        // loopEnd bounds the inner descriptor loop.
                        int loopEnd = reader.getBytePosition() + loopLength;
                        String base = null;
                        String path = null;
                        while (reader.getBytePosition() < loopEnd) {
                            int tag = reader.readBits(8);
                            int length = reader.readBits(8);
                            int end = reader.getBytePosition() + length;
                            // Tag 2 with sub-type 3 holds one or more length-prefixed texts, each
                            // followed by a counted list of length-prefixed items that are
                            // skipped; when several texts appear, the last one becomes base.
                            if (tag == 2) {
                                int subType = reader.readBits(16);
                                reader.skipBits(8);
                                if (subType == 3) {
                                    while (reader.getBytePosition() < end) {
                                        int textLength = reader.readBits(8);
                                        byte[] bytes = new byte[textLength];
                                        reader.readBytes(bytes, textLength);
                                        base = new String(bytes, Charsets2.DEFAULT_CHARSET);
                                        int count = reader.readBits(8);
                                        for (int j = 0; j < count; j++) {
                                            reader.skipBytes(reader.readBits(8));
                                        }
                                    }
                                }
                            } else if (tag == 21) {
                                // For tag 21 the whole descriptor body is the path text.
                                byte[] bytes = new byte[length];
                                reader.readBytes(bytes, length);
                                path = new String(bytes, Charsets2.DEFAULT_CHARSET);
                            }
                            // setPosition takes a bit offset, hence times 8; jumping to the
                            // descriptor's stated end keeps the reader aligned even when the tag
                            // is unknown or its body was only partly read.
                            reader.setPosition(end * 8);
                        }
                        // Realigns to the entry's end the same way before the next entry starts.
                        reader.setPosition(loopEnd * 8);
                        // An entry missing either text is dropped; e.g. base "ab/" and path "c"
                        // give the URL "ab/c".
                        if (base != null && path != null) {
                            arrayList.add(new Ait(controlCode, base.concat(path)));
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        result = new TrackSet(arrayList);
                    }
                }
                return result;
            }
            default: {
                Parcelable2[] entries = new Parcelable2[1];
                ByteReader reader = new ByteReader(buffer.array(), buffer.limit());
                String firstText = reader.readString();
                // A null string ends the decode with NullPointerException instead of building an
                // entry.
                Objects.requireNonNull(firstText);
                String secondText = reader.readString();
                Objects.requireNonNull(secondText);
                long firstValue = reader.readLong();
                long secondValue = reader.readLong();
                // Everything after the two longs, up to the reader's limit, is copied out as the
                // payload.
                byte[] payload = Arrays.copyOfRange(reader.data, reader.position, reader.limit);
                entries[0] = new RecordEntry(firstText, secondText, firstValue, secondValue, payload);
                return new TrackSet(entries);
            }
        }
    }
}
