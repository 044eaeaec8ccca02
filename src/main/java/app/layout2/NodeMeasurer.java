/*
 * Runs one pass over the changes that pendingQueue produces for an event. For each change it
 * collects hits through node and hands them to policy, then returns the outcome as a bit mask. A
 * single isMeasuring flag blocks re-entry, so a nested measureNode returns 0 and a nested dispose
 * does nothing. workingList is a scratch list shared by all changes.
 */
package app.layout2;

import androidx.compose.ui.node.a_2;

import n1.c_2;

import app.util.collections2.m_2;

import y0.h_2;

import app.layout2.e_2;
import app.layout2.f_2;
import app.layout2.h0_2;
import app.layout2.i_2;
import app.layout2.j_2;
import app.layout2.s_2;
import app.layout2.u_2;
import app.layout2.w_2;

public final class NodeMeasurer {
    public final a_2 node;
    public final e_2 policy;
    public final n90.v_2 pendingQueue;
    public final d2.v_2 workingList;
    /**
     * Set only while measureNode runs and reset in its finally block, so it clears even if a step
     * throws.
     */
    public boolean isMeasuring;

    public NodeMeasurer(a_2 targetNode) {
        node = targetNode;
        policy = new e_2(targetNode.l0.b);
        pendingQueue = new n90.v_2(5);
        workingList = new d2.v_2();
    }

    public final int measureNode(w_2 event, h0_2 host, boolean flag) {
        d2.v_2 hitResult = this.workingList;
        int movementFlag = 0;
        if (this.isMeasuring) {
            return 0;
        }
        try {
            this.isMeasuring = true;
            f_2 produced = this.pendingQueue.A(event, host);
            m_2 changes = produced.a;
            // When no change has d or h set, every change is processed below; otherwise only the
            // changes that ok.q_2.e0 accepts are processed.
            boolean noneFlagged = true;
            int count = changes.g();
            for (int index = 0; index < count; index++) {
                u_2 change = (u_2) changes.h(index);
                if (change.d || change.h) {
                    noneFlagged = false;
                    break;
                }
            }
            int changeCount = changes.g();
            for (int index = 0; index < changeCount; index++) {
                u_2 change = (u_2) changes.h(index);
                if (noneFlagged || ok.q_2.e0(change)) {
                    boolean isTypeOne = s_2.b(change.i, 1);
                    this.node.u(change.c, hitResult, isTypeOne, true);
                    // Cleared only after it has been filled, so the next change always starts from
                    // an empty list.
                    if (!hitResult.isEmpty()) {
                        this.policy.a(change.a, hitResult);
                        hitResult.clear();
                    }
                }
            }
            this.policy.b.c();
            int dispatched = this.policy.b(produced, flag) ? 1 : 0;
            // The scan runs only when produced.c is false; otherwise bit 2 stays 0. Example:
            // dispatched true plus one matching change gives 1 | 2 = 3.
            if (!produced.c) {
                int remaining = changes.g();
                for (int index = 0; index < remaining; index++) {
                    u_2 change = (u_2) changes.h(index);
                    if (!c_2.b(ok.q_2.e1(change, true), c_2.b) && change.b()) {
                        movementFlag = 2;
                        break;
                    }
                }
            }
            // The result combines the dispatch outcome (1) with the flag computed above (2).
            return dispatched | movementFlag;
        } finally {
            this.isMeasuring = false;
        }
    }

    /**
     * Skipped during measureNode. Otherwise it empties pendingQueue, calls d() on each of the
     * first size entries of policy.b.a, then calls g() on that holder; nothing is called on an
     * empty holder.
     */
    public final void dispose() {
        if (this.isMeasuring) {
            return;
        }
        this.pendingQueue.clear();
        j_2 tracked = this.policy.b;
        h_2 entries = tracked.a;
        int size = entries.i;
        if (size > 0) {
            Object[] items = entries.d;
            int index = 0;
            do {
                ((i_2) items[index]).d();
                index++;
            } while (index < size);
        }
        tracked.a.g();
    }
}
