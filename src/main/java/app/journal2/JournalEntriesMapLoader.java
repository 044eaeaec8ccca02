/*
 * Three-argument step that receives a reducer and a boolean. When the boolean is true, it merges a
 * captured map of entries into the journal's day state map and dispatches the result. h copies the
 * captured model, map and flag into a fresh instance, stores the reducer and the boolean on it,
 * and runs u at once.
 */
package app.journal2;

import app.fasting.events.JournalState;
import app.state4.ReducerBase;
import app.viewmodel.MapStateUpdater;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;

import tech.torravel.fastingapp.ui.journal.JournalViewModel;

public final class JournalEntriesMapLoader extends cn.i_2 implements jn.l_2 {
    /**
     * Chooses the base map: true starts from an empty map, so only the entries of $map remain.
     */
    public final boolean $fixTopBar;
    public final Map $map;
    public final JournalViewModel $model;
    public ReducerBase L$0;
    public boolean Z$0;

    public JournalEntriesMapLoader(JournalViewModel journalViewModel, Map map, boolean z, an.c_2 completion) {
        super(3, completion);
        this.$model = journalViewModel;
        this.$map = map;
        this.$fixTopBar = z;
    }

    @Override
    public final Object u(Object obj) {
        Object coroutine_suspended = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(obj);
        ReducerBase state = this.L$0;
        boolean z = this.Z$0;
        rn.t_2[] $$delegatedProperties = JournalViewModel.$$delegatedProperties;
        this.$model.getClass();
        // When the flag is false nothing is dispatched and only Unit is returned.
        if (z) {
            // Example: current map {d1:a, d2:b} and $map {d2:c} give {d1:a, d2:c} when $fixTopBar
            // is false, and {d2:c} when it is true.
            Map map = MapsKt.toMutableMap(this.$fixTopBar ? new LinkedHashMap() : ((JournalState) state.getState()).getDayStateMap());
            map.putAll(this.$map);
            // The dispatch receives a new map built by toMutableMap, so the state's own map object
            // is not changed here.
            state.dispatch(new MapStateUpdater(map, 1));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object h(Object state, Object z, Object continuation) {
        ReducerBase reducer = (ReducerBase) state;
        // Unboxes the Boolean; a null value would throw NullPointerException.
        boolean flag = (Boolean) z;
        an.c_2 completion = (an.c_2) continuation;
        JournalEntriesMapLoader journalViewModelKt = new JournalEntriesMapLoader(this.$model, this.$map, this.$fixTopBar, completion);
        journalViewModelKt.L$0 = reducer;
        journalViewModelKt.Z$0 = flag;
        return journalViewModelKt.u(Unit.INSTANCE);
    }
}
