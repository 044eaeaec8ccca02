package app.database.impl;

import app.database.i_2;
import app.entity.TriggerBlockEntity;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;
import app.ui.recipes.k_2;

/**
 * Builds and binds inserts into the trigger_blocks table. The variant only picks the conflict
 * clause.
 */
public final class TriggerBlockInsertAdapter extends k_2 {

  // 0 ignores conflicting rows, any other value replaces them
  public final int variant;

  public TriggerBlockInsertAdapter(PersistenceDatabase persistenceDatabase, int i) {
    super(persistenceDatabase, 1);
    this.variant = i;
  }

  @Override
  public final String e() {
    switch (variant) {
      case 0:
        return "INSERT OR IGNORE INTO `trigger_blocks` (`id`,`stories_id`,`color`,`name`,`cover`,`is_new`) VALUES (?,?,?,?,?,?)";
      default:
        return "INSERT OR REPLACE INTO `trigger_blocks` (`id`,`stories_id`,`color`,`name`,`cover`,`is_new`) VALUES (?,?,?,?,?,?)";
    }
  }

  @Override
  public final void s(i_2 sqlStatement, Object obj) {
    switch (variant) {
      case 0:
        bind(sqlStatement, (TriggerBlockEntity) obj);
        return;
      default:
        bind(sqlStatement, (TriggerBlockEntity) obj);
        return;
    }
  }

  /**
   * Indexes 1 to 6 follow the column order in e(), and both variants bind the same way.
   */
  public final void bind(i_2 statement, TriggerBlockEntity entity) {
    switch (variant) {
      case 0:
        Integer id = entity.id;
        // id is a boxed Integer and may be null. That case goes through L; otherwise its int value
        // is used.
        if (id == null) {
          statement.L(1);
        } else {
          statement.S(id.intValue(), 1);
        }
        statement.w(2, entity.storiesId);
        statement.w(3, entity.color);
        statement.w(4, entity.name);
        statement.w(5, entity.cover);
        // isNew is stored as 1 for true and 0 for false.
        statement.S((long) (entity.isNew ? 1 : 0), 6);
        return;
      default:
        Integer id2 = entity.id;
        if (id2 == null) {
          statement.L(1);
        } else {
          statement.S(id2.intValue(), 1);
        }
        statement.w(2, entity.storiesId);
        statement.w(3, entity.color);
        statement.w(4, entity.name);
        statement.w(5, entity.cover);
        statement.S((long) (entity.isNew ? 1 : 0), 6);
        return;
    }
  }
}
