/*
 * Keeps a seek table for one stream in two parallel 512-slot arrays, file offsets and chunk
 * numbers. Time and chunk number are converted by spreading duration evenly over chunkCount
 * chunks. The constructor also builds the stream's chunk identifiers from its index. getSeekPoints
 * turns a time into a chunk number, looks it up with PlayerConstants.binarySearchFloor, and
 * returns one or two d0_2 points as a b0_2.
 */
package media.seek;

import app.database2.ChannelUtils;
import app.player.PlayerConstants;

import app.inappmessaging.b0_2;
import app.inappmessaging.d0_2;
import app.inappmessaging.i0_2;

public final class SeekIndex {
   public final int chunkId;
   public final int alternativeChunkId;
   public final long duration;
   public final int chunkCount;
   public final i0_2 output;
   public long[] seekOffsets;
   public int[] seekIndices;
   public int chunkSize;
   public int bytesRemaining;
   public int currentChunkIndex;
   public int indexChunkCount;
   public int seekPointCount;

   public SeekIndex(int streamIndex, int trackType, long duration, int chunkCount, i0_2 output) {
      boolean validType;
      // trackType must be 1 or 2. Only 2 selects the second prefix and a real alternativeChunkId;
      // 1 leaves it at -1.
      if (trackType != 1 && trackType != 2) {
         validType = false;
      } else {
         validType = true;
      }

      ChannelUtils.checkArgument(validType);
      this.duration = duration;
      this.chunkCount = chunkCount;
      this.output = output;
      int prefix = 1651965952;
      if (trackType == 2) {
         prefix = 1667497984;
      }

      // Four-character chunk codes: two ASCII digits of the stream index, units digit in the high byte.
      int tens = streamIndex / 10;
      // Addition binds before the shift and the shift before the OR. For example, streamIndex 12
      // gives (50 << 8) | 49 = 0x3231.
      int digits = streamIndex % 10 + 48 << 8 | tens + 48;
      this.chunkId = prefix | digits;
      if (trackType == 2) {
         digits |= 0x62640000;
      } else {
         digits = -1;
      }

      this.alternativeChunkId = digits;
      // seekOffsets[i] and seekIndices[i] describe the same entry, so both arrays must stay the
      // same length.
      long[] offsets = new long[512];
      this.seekOffsets = offsets;
      int[] indices = new int[512];
      this.seekIndices = indices;
   }

   public final d0_2 seekPointAt(int index) {
      long chunkIndex = (long)this.seekIndices[index];
      long totalDuration = this.duration;
      long count = (long)this.chunkCount;
      // The multiplication happens first, so the per-chunk duration is not truncated. For example,
      // duration 1000 and chunkCount 3 map chunk 4 to 1333. chunkCount 0 throws
      // ArithmeticException.
      long time = totalDuration * chunkIndex / count;
      long position = this.seekOffsets[index];
      return new d0_2(time, position);
   }

   public final b0_2 getSeekPoints(long time) {
      // Converts time to a chunk number using the truncated per-chunk duration.
      int targetIndex = (int)(time / (this.duration * 1 / (long)this.chunkCount));
      int found = PlayerConstants.binarySearchFloor(this.seekIndices, targetIndex, true, true);
      d0_2 point;
      // An exact chunk match returns the same point as both ends of the pair.
      if (this.seekIndices[found] == targetIndex) {
         point = this.seekPointAt(found);
         return new b0_2(point, point);
      } else {
         point = this.seekPointAt(found);
         ++found;
         // The next slot is used only while it lies inside the 512-entry array; past the end, the
         // found point is returned twice.
         return found < this.seekOffsets.length ? new b0_2(point, this.seekPointAt(found)) : new b0_2(point, point);
      }
   }
}
