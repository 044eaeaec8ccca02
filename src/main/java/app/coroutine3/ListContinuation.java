/*
 * Resume state for a suspended a_2.O call, which also carries a List field. u stores the value it
 * is resumed with, sets the top bit of label, and calls a_2.O again with source and this object.
 */
package app.coroutine3;

import cn.c_2;
import tm.a_2;

import java.util.List;

public final class ListContinuation extends c_2 {

    public int label;
    public a_2 owner;
    public List items;
    public final a_2 source;
    public Object result;

    public ListContinuation(a_2 source,an.c_2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public Object u(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return a_2.O(source, null, this);
    }
}
