/*
 * Holds one embedded picture from media metadata: its type, MIME type, description, dimensions,
 * colour info and raw bytes. A frame can be built by reading fields in a fixed order from a
 * ByteReader through parse, or restored from a Parcel. writeToParcel writes the same fields back
 * in the same order. applyToBuilder hands the picture bytes and type to a SensitiveDataMap.
 */
package media.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import media.common.CoroutineUtils;
import media.common.MetadataEntry;
import media.common.SensitiveDataMap;

import media.util.ByteReader;

import text.Charsets2;

public final class PictureFrame implements MetadataEntry {

	public static final Parcelable.Creator<PictureFrame> CREATOR = new android.support.v4.media.a_2(22);

	public final int pictureType;

	/**
	 * The type of data as a MIME type.
	 */
	public final String mimeType;

	/**
	 * Description of the picture.
	 */
	public final String description;

	public final int width;

	public final int height;

	public final int colorDepth;

	public final int colorCount;

	/**
	 * Image data.
	 */
	public final byte[] pictureData;

	public PictureFrame(int pictureType, String mimeType, String description,
	                    int width, int height, int colorDepth, int colorCount, byte[] pictureData) {
		this.pictureType = pictureType;
		this.mimeType = mimeType;
		this.description = description;
		this.width = width;
		this.height = height;
		this.colorDepth = colorDepth;
		this.colorCount = colorCount;
		this.pictureData = pictureData;
	}

	public PictureFrame(Parcel parcel) {
		this.pictureType = parcel.readInt();
		this.mimeType = parcel.readString();
		this.description = parcel.readString();
		this.width = parcel.readInt();
		this.height = parcel.readInt();
		this.colorDepth = parcel.readInt();
		this.colorCount = parcel.readInt();
		this.pictureData = parcel.createByteArray();
	}

	/**
	 * Fields are read strictly in stream order, each string preceded by its length, so reordering
	 * these reads would misalign every later field.
	 */
	public static PictureFrame parse(ByteReader reader) {
		int pictureType = reader.readInt();
		int mimeTypeLength = reader.readInt();
		String mimeType = CoroutineUtils.trimNull(reader.readString(mimeTypeLength, Charsets2.US_ASCII));
		int descriptionLength = reader.readInt();
		String description = reader.readString(descriptionLength, Charsets2.UTF_8);
		int width = reader.readInt();
		int height = reader.readInt();
		int colorDepth = reader.readInt();
		int colorCount = reader.readInt();
		int pictureDataLength = reader.readInt();
		// Rejected here, before any buffer is allocated, because a negative size would otherwise
		// fail inside the array or stream constructors with a less clear error.
		if (pictureDataLength < 0) {
			throw new IllegalArgumentException("Invalid picture data length: " + pictureDataLength);
		}
		byte[] pictureData = readBytes(reader, pictureDataLength);
		return new PictureFrame(
			pictureType, mimeType, description, width, height, colorDepth, colorCount, pictureData
		);
	}

	/**
	 * Copies in chunks of at most 8192 bytes, so the buffer stays small while the output only
	 * grows as data arrives; for length 20000 the loop reads 8192, 8192 and 3616, and for length 0
	 * it returns an empty array.
	 */
	private static byte[] readBytes(ByteReader reader, int length) {
		int chunkSize = Math.min(length, 8192);
		ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
		byte[] buffer = new byte[chunkSize];
		int remaining = length;
		while (remaining > 0) {
			int count = Math.min(remaining, buffer.length);
			reader.readFully(buffer, 0, count);
			out.write(buffer, 0, count);
			remaining -= count;
		}
		return out.toByteArray();
	}

	@Override
	public void applyToBuilder(SensitiveDataMap builder) {
		// Only the picture bytes and type reach the builder, not the descriptive fields.
		builder.put(pictureData, pictureType);
	}

	@Override
	public String toString() {
		// Leaves out the image bytes so the text stays short.
		return "Picture: mimeType=" + mimeType + ", description=" + description;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || getClass() != other.getClass()) {
			return false;
		}

		PictureFrame other2 = (PictureFrame) other;
		// The picture bytes are compared by content, so frames parsed from identical input are
		// equal.
		return pictureType == other2.pictureType
			&& mimeType.equals(other2.mimeType)
			&& description.equals(other2.description)
			&& width == other2.width
			&& height == other2.height
			&& colorDepth == other2.colorDepth
			&& colorCount == other2.colorCount
			&& Arrays.equals(pictureData, other2.pictureData);
	}

	@Override
	public int hashCode() {
		// Mixes the same fields as equals, keeping equal frames on equal hash codes.
		int result = 17;
		result = 31 * result + pictureType;
		result = 31 * result + mimeType.hashCode();
		result = 31 * result + description.hashCode();
		result = 31 * result + width;
		result = 31 * result + height;
		result = 31 * result + colorDepth;
		result = 31 * result + colorCount;
		result = 31 * result + Arrays.hashCode(pictureData);
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order must match the Parcel constructor exactly, or the fields are read back into
		// the wrong places.
		dest.writeInt(pictureType);
		dest.writeString(mimeType);
		dest.writeString(description);
		dest.writeInt(width);
		dest.writeInt(height);
		dest.writeInt(colorDepth);
		dest.writeInt(colorCount);
		dest.writeByteArray(pictureData);
	}
}
