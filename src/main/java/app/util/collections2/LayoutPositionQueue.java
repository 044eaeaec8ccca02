/*
 * One class serves three int-array structures, and the fields change meaning with the use. `push`
 * treats it as a growable ring buffer. `recordPosition` and `collectPrefetch` use it as a list of
 * (position, distance) pairs filled during RecyclerView prefetch. `isSet` and `putAt` use `head`
 * as a bitmask over slots. The constructor argument picks the starting shape: 1 leaves `data` null
 * for lazy pair storage, 2 allocates ten slots, and any other value builds an 8-slot ring with
 * mask 7. Since the fields are shared, an instance must stay with a single use.
 */
package app.util.collections2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import app.widget.recycler.e1_2;

public final class LayoutPositionQueue {
    public int[] data;
    public int head;
    public int mask;
    public int tail;

    public LayoutPositionQueue(int kind) {
        if (kind != 1) {
            if (kind != 2) {
                // bitCount(8) is 1, so the capacity stays 8; the branch would round any other
                // value up to a power of two.
                int initial = 8;
                if (Integer.bitCount(8) != 1) {
                    initial = Integer.highestOneBit(7) << 1;
                }
                // With a power-of-two capacity, `& mask` wraps indices: (7 + 1) & 7 gives 0.
                this.mask = initial - 1;
                this.data = new int[initial];
                return;
            }

            this.data = new int[10];
        }
    }

    public final void push(int value) {
        int[] arr = this.data;
        int t = this.tail;

        arr[t] = value;
        int next = (t + 1) & this.mask;
        this.tail = next;

        int h = this.head;
        // The buffer is full when tail catches head after a write, so it grows at once and a slot
        // stays free for the next push.
        if (next == h) {

            int length = arr.length;
            int right = length - h;
            int newCapacity = length << 1;

            // Doubling past the int range gives a negative number, which is caught before
            // allocation.
            if (newCapacity < 0) {
                throw new RuntimeException("Max array capacity exceeded");
            }

            int[] newArr = new int[newCapacity];

            // Copies the old head..end run to the front, then the wrapped 0..head run after it.
            // With length 8 and head 3, slots 3–7 go to 0–4 and 0–2 go to 5–7, then head is 0,
            // tail is 8 and mask is 15.
            kotlin.collections.z_2.d(0, h, length, arr, newArr);
            int[] oldArr = this.data;
            kotlin.collections.z_2.d(right, 0, this.head, oldArr, newArr);

            this.data = newArr;
            this.head = 0;
            this.tail = length;
            this.mask = newCapacity - 1;
        }
    }

    public final void recordPosition(int pos, int px) {
        if (pos < 0) {
            throw new IllegalArgumentException("Layout positions must be non-negative");
        }

        if (px < 0) {
            throw new IllegalArgumentException("Pixel distance must be non-negative");
        }

        // In this use `mask` counts the stored pairs, and pair n takes ints 2n and 2n+1.
        int index = this.mask * 2;
        int[] arr = this.data;
        if (arr == null) {
            // The first pair allocates room for two pairs, marked -1 as unused.
            arr = new int[4];
            this.data = arr;
            Arrays.fill(arr, -1);
        } else if (index >= arr.length) {
            // Grows to twice the current pair count: with two pairs stored, index 4 reaches length
            // 4 and the array becomes 8 ints.
            int[] newArr = new int[this.mask * 4];
            System.arraycopy(arr, 0, newArr, 0, arr.length);
            this.data = newArr;
        }
        int[] target = this.data;
        target[index] = pos;
        target[index+1] = px;
        this.mask++;
    }

    public final void collectPrefetch(RecyclerView recyclerView, boolean passedNestedRecycleScroll) {
        // Resets the pair count and marks every old slot -1 before the prefetch state records
        // fresh pairs into this object.
        this.mask = 0;
        if (this.data != null) {
            Arrays.fill(this.data, -1);
        }
        e1_2 state = recyclerView.d0;
        if (recyclerView.c0 != null && state != null && state.i) {
            if (passedNestedRecycleScroll) {
                if (!recyclerView.w.g()) {
                    state.i(recyclerView.c0.a(), this);
                }
            } else if (!recyclerView.N()) {
                // Outside the nested-scroll path, head and tail are passed as the two values for
                // the h() call along with U0.
                state.h(this.head, this.tail, recyclerView.U0, this);
            }

            // When this pass recorded more pairs than state.j holds, the new maximum and its path
            // flag are stored and i.n() is called.
            if (this.mask > state.j) {
                state.j = this.mask;
                state.k = passedNestedRecycleScroll;
                recyclerView.i.n();
            }
        }
    }

    public final boolean isSet(int position) {
        // Java masks the shift distance to five bits, so position 33 tests the same bit as 1.
        int i = 1 << position;
        return (i & this.head) != 0;
    }

    public final void putAt(int position, int value) {
        // Positions beyond the array are ignored and no bit changes.
        if (position >= this.data.length) {
            return;
        }

        // Marks the slot set in head and clears the same bit in tail and mask before storing the
        // value.
        int mask = 1 << position;
        this.head |= mask;
        this.tail &= ~mask;
        this.mask &= ~mask;
        this.data[position] = value;
    }
}
