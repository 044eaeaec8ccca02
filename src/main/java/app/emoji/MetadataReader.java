/*
 * Holds one of three unrelated uses, chosen by `kind` in the constructor. Kind 0 reads big-endian
 * values from an InputStream through a 4-byte buffer and counts the bytes consumed. Kind 1 holds
 * an analytics event, keeping its name, origin, parameter bundle and timestamp. Kind 2 only keeps
 * a ByteSource. Fields are reused with different types per kind, so each method's casts require
 * the object to come from the matching constructor.
 */
package app.emoji;

import app.core.RenderHelpers;

import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.analytics.ByteSource;
import app.analytics.BundleHolder;
import app.analytics.MetadataEvent;

public final class MetadataReader {
	public final Object source;
	public int kind;
	
	public Object buffer;
	public long bytesRead;
	/**
	 * A ByteBuffer wrapping `buffer` in kind 0, the origin string in kind 1.
	 */
	public Comparable byteBuffer;
	
	public MetadataReader(ByteSource source, int ignored) {
		this(source);
	}
	
	public MetadataReader(ByteSource source) {
		this.kind = 2;
		this.source = source;
	}

    public MetadataReader(InputStream source) {
		this.kind = 0;
		this.bytesRead = 0L;
		this.source = source;
        this.buffer = new byte[4];
        this.byteBuffer = ByteBuffer.wrap((byte[])this.buffer);
        ((ByteBuffer)this.byteBuffer).order(ByteOrder.BIG_ENDIAN);
    }
	
	public MetadataReader(long bytesRead, Bundle source, String name, String origin) {
		this.kind = 1;
		this.buffer = name;
		this.byteBuffer = origin;
		this.source = source;
		this.bytesRead = bytesRead;
	}
	
	@Override
	public String toString() {
		switch (this.kind) {
			case 1:
				String s1 = (String)(this.byteBuffer);
				String s2 = (String)(this.buffer);
				String s3 = String.valueOf((Bundle)(this.source));
				StringBuilder sb = RenderHelpers.concatFive(
					"origin=",
					s1,
					",name=",
					s2,
					",params=");
				
				sb.append(s3);
				return sb.toString();
		}
		
		return super.toString();
	}
	
	public static MetadataReader fromMetadataEvent(MetadataEvent event) {
		String name = event.name;
		String origin = event.origin;
		Bundle bundle = event.params.toBundle();

		// The event timestamp is kept in `bytesRead`, which `toMetadataEvent` passes back out.
		return new MetadataReader(event.timestamp, bundle, name, origin);
	}

    public final void readFully(int length) throws IOException {
        // A single read must return exactly `length` bytes; a short read throws even if the stream
        // holds more data. Length must not exceed the 4-byte buffer.
        if (((InputStream)this.source).read((byte[])this.buffer, 0, length) != length) {
            throw new IOException("read failed");
        } else {
            this.bytesRead += (long)length;
        }
    }

    public final long readUInt32() throws IOException {
        ((ByteBuffer)this.byteBuffer).position(0);
        this.readFully(4);
        // Masking makes the value unsigned: bytes FF FF FF FE give int -2 and return 4294967294.
        return (long)((ByteBuffer)this.byteBuffer).getInt() & 0xFFFFFFFFL;
    }
	
	public final void skipFully(int n) throws IOException {
        do {
            if (n <= 0) {
                return;
            }

            // Repeats until all `n` bytes are skipped; a call that moves zero bytes throws instead
            // of looping forever.
            int nSkipped = (int)((InputStream)this.source).skip((long)n);
            if (nSkipped < 1) {
                throw new IOException("Skip didn't move at least 1 byte forward");
            }

            n -= nSkipped;
            this.bytesRead += (long)nSkipped;
        }
        while (true);
    }
	
	public final MetadataEvent toMetadataEvent() {
		return new MetadataEvent(
			(String) this.buffer,
			new BundleHolder(new Bundle((Bundle) (this.source))),
			(String) (this.byteBuffer),
			this.bytesRead);
	}
}
