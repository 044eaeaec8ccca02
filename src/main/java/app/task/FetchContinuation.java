/*
 * Resume state for Fetcher.fetch. u stores the value it is resumed with, sets the top bit of
 * label, and calls fetch on the owning Fetcher with two zeros and this object.
 */
package app.task;

import cn.c_2;

public final class FetchContinuation extends c_2 {

    public final Fetcher owner;
    public int label;

    public Object state;
    public Object result;

    public FetchContinuation(Fetcher fetcher, an.c_2 continuation) {
        super(continuation);
        this.owner = fetcher;
    }

    @Override
    public Object u(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(0,0,this);
    }
}
