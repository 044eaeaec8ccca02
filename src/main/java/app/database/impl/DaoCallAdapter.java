/*
 * Packs a DAO, one payload and a mode into a Function1, so the upsert can be started later by
 * passing only the Continuation. invoke casts the stored target and argument to the types its mode
 * expects. It then passes all three to a static BaseDao helper and returns whatever that helper
 * returns.
 */
package app.database.impl;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import common.BaseDao;
import app.entity.DailyWeightEntity;
import app.entity.UserEntity;
import tech.torravel.fastingapp.data.local.db.entity.DailyStepsEntity;

/**
 * Adapts a DAO upsert to a one-argument function whose argument is the Continuation. Mode picks
 * the pairing: 0 is DailyStepsDaoImpl with a DailyStepsEntity, 1 is DailyWeightDaoImpl with a
 * List, 2 is DailyWeightDaoImpl with a DailyWeightEntity, and any other value is UserEntityDao with
 * a UserEntity.
 */
public final class DaoCallAdapter implements Function1 {
  public final int mode;

  /**
   * Declared as BaseDao but cast in invoke to the concrete DAO that the mode names, so a
   * mismatched pairing fails there with ClassCastException.
   */
  public final BaseDao target;

  public final Object argument;

  public DaoCallAdapter(final BaseDao dailyWeightDao, final Object entity,
      final int n) {
    this.mode = n;
    this.target = dailyWeightDao;
    this.argument = entity;
  }

  @Override
  public final Object invoke(final Object arg) {
    final int mode = this.mode;
    final Object argument = this.argument;
    final BaseDao target = this.target;
    // Mode 1 is the only branch that calls upsertList; the other three call upsertEntity with a
    // single entity.
    switch (mode) {
      case 0:
        final DailyStepsDaoImpl dailyStepsDaoImpl = (DailyStepsDaoImpl)target;
        final DailyStepsEntity dailyStepsEntity = (DailyStepsEntity)argument;
        final Continuation continuation = (Continuation)arg;
        // getClass is called only for its side effect: a null target throws NullPointerException
        // here, before the BaseDao helper is reached.
        dailyStepsDaoImpl.getClass();
        return BaseDao.upsertEntity(dailyStepsDaoImpl, dailyStepsEntity, continuation);
      case 1:
        final DailyWeightDaoImpl dailyWeightDaoImpl = (DailyWeightDaoImpl)target;
        final List list = (List)argument;
        final Continuation continuation2 = (Continuation)arg;
        dailyWeightDaoImpl.getClass();
        return BaseDao.upsertList(dailyWeightDaoImpl, list, continuation2);
      case 2:
        final DailyWeightDaoImpl dailyWeightDaoImpl2 = (DailyWeightDaoImpl)target;
        final DailyWeightEntity dailyWeightEntity = (DailyWeightEntity)argument;
        final Continuation continuation3 = (Continuation)arg;
        dailyWeightDaoImpl2.getClass();
        return BaseDao.upsertEntity(dailyWeightDaoImpl2, dailyWeightEntity, continuation3);
      default:
        final UserEntityDao userDaoImpl = (UserEntityDao)target;
        final UserEntity userEntity = (UserEntity)argument;
        final Continuation continuation4 = (Continuation)arg;
        userDaoImpl.getClass();
        return BaseDao.upsertEntity(userDaoImpl, userEntity, continuation4);
    }
  }
}
