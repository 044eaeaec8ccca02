/*
 * Value object for one adapter update, holding an op code, start position, item count and payload,
 * with equality, hashing and a debug string. toString prints op codes 1, 2, 4 and 8 as add, rm, up
 * and mv, and any other code as ??.
 */
package app.widget.recycler;

public final class AdapterUpdateOp {

  public int op;
  public int positionStart;
  public Object payload;
  public int itemCount;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AdapterUpdateOp)) {
      return false;
    }

    AdapterUpdateOp op2 = (AdapterUpdateOp) o;
    if (op != op2.op) {
      return false;
    }
    // a move by one position equals the reversed move
    if (op == 8 && Math.abs(itemCount - positionStart) == 1) {
      // For example, op 8 with positionStart 3 and itemCount 4 equals op 8 with positionStart 4
      // and itemCount 3, whatever their payloads are; any other case falls through to exact field
      // comparison.
      if (itemCount == op2.positionStart && positionStart == op2.itemCount) {
        return true;
      }
    }
    if (itemCount != op2.itemCount) {
      return false;
    }
    if (positionStart != op2.positionStart) {
      return false;
    }
    // A null payload equals only another null payload.
    if (payload != null) {
      if (!payload.equals(op2.payload)) {
        return false;
      }
    } else {
      if (op2.payload != null) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = op;
    result = 31 * result + positionStart;
    result = 31 * result + itemCount;
    return result;
  }

  @Override
  public final String toString() {
    String opName;
    switch (op) {
      case 1: opName = "add"; break;
      case 2: opName = "rm"; break;
      case 4: opName = "up"; break;
      case 8: opName = "mv"; break;
      default: opName = "??"; break;
    }
    // The identity hash in hex comes first, so two equal ops still print differently.
    return Integer.toHexString(System.identityHashCode(this)) +
        "[" + opName + ",s:" + positionStart + "c:" + itemCount + ",p:" + payload + "]";
  }
}
