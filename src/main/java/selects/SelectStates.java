/*
 * Holds five static FlowBuilder constants, each made once with its own name and 1; the abstract
 * class declares nothing else, so it only groups them.
 */
package selects;

import app.dispatch6.FlowBuilder;

public abstract class SelectStates {
    public static final FlowBuilder stateReg = new FlowBuilder("STATE_REG", 1);
    public static final FlowBuilder stateCompleted = new FlowBuilder("STATE_COMPLETED", 1);
    public static final FlowBuilder stateCancelled = new FlowBuilder("STATE_CANCELLED", 1);
    public static final FlowBuilder noResult = new FlowBuilder("NO_RESULT", 1);
    public static final FlowBuilder paramClause0 = new FlowBuilder("PARAM_CLAUSE_0", 1);
}
