/*
 * Abstract BaseDao subtype whose only member is one int constant, zero.
 */
package app.database.impl;

import common.BaseDao;

public abstract class BaseDaoTask extends BaseDao {
  public static final int CLASS_INIT_MARKER = 0;
}
