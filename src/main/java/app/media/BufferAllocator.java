/*
 * Pool of reusable buffer chunks of 65536 bytes each, held in a 100-slot array. trim releases
 * pooled chunks beyond what the current allocation needs.
 */
package app.media;

import java.util.Arrays;

import app.player.PlayerConstants;

public final class BufferAllocator {
    public int totalAllocated;
    public final boolean individualAllocations;
    public final int bufferSize;
    public int reservedCount = 0;
    public int availableCount = 0;
    public BufferChunk[] availableBuffers;

    public BufferAllocator() {
        this.individualAllocations = true;
        this.bufferSize = 65536;
        this.availableBuffers = new BufferChunk[100];
    }

    public final synchronized void trim() {
        // For example, totalAllocated 200000 needs ceil(200000/65536) = 4 chunks. With
        // reservedCount 1 the pool keeps 3, so if availableCount is 5, slots 3 and 4 are nulled.
        int targetPoolSize = Math.max(0, PlayerConstants.ceilDivide(this.totalAllocated, this.bufferSize) - this.reservedCount);
        if (targetPoolSize >= this.availableCount) {
            return;
        }
        Arrays.fill(this.availableBuffers, targetPoolSize, this.availableCount, null);
        this.availableCount = targetPoolSize;
    }
}
