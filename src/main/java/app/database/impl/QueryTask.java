/*
 * Reads a single value or a single UserEntity from a prepared query for UserEntityDao, as a
 * Callable that can be handed to Room's coroutine helpers. call dispatches on mode: modes 0 and 1
 * go to queryEntity, modes 2 and 3 go to queryInt, and the rest read a String inline. Every path
 * opens a Cursor through DBUtil.query, looks only at the first row and closes the cursor in
 * finally. Releasing the RoomSQLiteQuery is split between the mode 1 branch of queryEntity and
 * finalize.
 */
package app.database.impl;

import android.database.Cursor;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.Callable;

import app.entity.PersistenceConverters;
import androidx.room.util.DBUtil;
import app.entity.UserEntity;
import androidx.room.RoomSQLiteQuery;

/**
 * Runs a RoomSQLiteQuery against UserEntityDao's database and maps only the first row. Modes 0 and 1
 * build a UserEntity and modes 2 and 3 read a nullable Integer. Any other mode reads the first
 * column as a String.
 */
public final class QueryTask implements Callable {
  public final int mode;

  public final UserEntityDao dao;

  /**
   * Prepared and bound by the caller; this task only reads through it, and releases it either at
   * the end of the mode 1 read or in finalize, depending on mode.
   */
  public final RoomSQLiteQuery query;

  public QueryTask(final UserEntityDao dao, final RoomSQLiteQuery query, final int n) {
    this.mode = n;
    this.dao = dao;
    this.query = query;
  }

  /**
   * Returns the first column of the first row as an Integer, or null when the result is empty or
   * that cell is SQL NULL. Example: a first row holding 7 yields 7, and zero rows yield null
   * rather than 0. Both switch branches are identical.
   */
  public final Integer queryInt() {
    final int mode = this.mode;
    final RoomSQLiteQuery query = this.query;
    final UserEntityDao dao = this.dao;
    switch (mode) {
      case 2:
        final Cursor query2 = DBUtil.query(dao.database, query, false);
        try {
          Integer value;
          // moveToFirst is checked before isNull, so an empty cursor never reaches getInt.
          if (query2.moveToFirst() && !query2.isNull(0)) {
            value = query2.getInt(0);
          }
          else {
            value = null;
          }
          return value;
        }
        finally {
          query2.close();
        }
      default:
        final Cursor query3 = DBUtil.query(dao.database, query, false);
        try {
          Integer value2;
          if (query3.moveToFirst() && !query3.isNull(0)) {
            value2 = query3.getInt(0);
          }
          else {
            value2 = null;
          }
          return value2;
        }
        finally {
          query3.close();
        }
    }
  }

  /**
   * Maps the first row to a UserEntity by column position, 0 through 31, so the SELECT must return
   * columns in exactly the order of the UserEntity constructor arguments. Extra rows are ignored
   * and an empty result gives null. Mode 1 also releases the query after reading.
   */
  public final UserEntity queryEntity() {
    final int mode = this.mode;
    final RoomSQLiteQuery query = this.query;
    final UserEntityDao dao = this.dao;
    // Reused first as the column 30 string and then as the built entity, which is why it is cast
    // back to UserEntity on return.
    Object o = null;
    switch (mode) {
      case 0:
        final Cursor query2 = DBUtil.query(dao.database, query, false);
        try {
          if (query2.moveToFirst()) {
            // Columns read with plain getInt, getDouble or getString and no isNull check feed
            // non-null constructor arguments. The nullable columns are guarded, so a SQL NULL
            // becomes a Java null rather than 0 or 0.0.
            final int int1 = query2.getInt(0);
            String string;
            if (query2.isNull(1)) {
              string = null;
            }
            else {
              string = query2.getString(1);
            }
            final String string2 = query2.isNull(2) ? null : query2.getString(2);
            final String string3 = query2.getString(3);
            final String string4 = query2.getString(4);
            final int int2 = query2.getInt(5);
            final String string5 = query2.getString(6);
            Double value;
            if (query2.isNull(7)) {
              value = null;
            }
            else {
              value = query2.getDouble(7);
            }
            final double double1 = query2.getDouble(8);
            final double double2 = query2.getDouble(9);
            Double value2;
            if (query2.isNull(10)) {
              value2 = null;
            }
            else {
              value2 = query2.getDouble(10);
            }
            final String string6 = query2.isNull(11) ? null : query2.getString(11);
            final int value3 = query2.getInt(12);
            final String string7 = query2.getString(13);
            String string8;
            if (query2.isNull(14)) {
              string8 = null;
            }
            else {
              string8 = query2.getString(14);
            }
            // SQLite has no boolean type, so flags are stored as integers and any nonzero value
            // counts as true: 0 is false, while 1 or 2 are true.
            final boolean b = query2.getInt(15) != 0;
            final String string9 = query2.getString(16);
            Long value4;
            if (query2.isNull(17)) {
              value4 = null;
            }
            else {
              value4 = query2.getLong(17);
            }
            // getClass here only forces a null check on the converter field; the conversion itself
            // goes through the static PersistenceConverters method.
            dao.dateConverter.getClass();
            final LocalDate localDate2 = PersistenceConverters.toLocalDate(value4);
            // Column 17 must convert to a date: a NULL cell, or any value toLocalDate maps to
            // null, aborts the whole read with IllegalStateException instead of returning a
            // partial entity.
            if (localDate2 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.".toString());
            }
            Double value5;
            if (query2.isNull(18)) {
              value5 = null;
            }
            else {
              value5 = query2.getDouble(18);
            }
            final boolean b2 = query2.getInt(19) != 0;
            Integer n;
            if (query2.isNull(20)) {
              n = null;
            }
            else {
              n = query2.getInt(20);
            }
            Boolean b3;
            // Column 20 is a tri-state flag: NULL stays null, 0 becomes false, and any other
            // integer becomes true.
            if (n == null) {
              b3 = null;
            }
            else {
              b3 = (n != 0);
            }
            final int int3 = query2.getInt(21);
            String string10;
            if (query2.isNull(22)) {
              string10 = null;
            }
            else {
              string10 = query2.getString(22);
            }
            final boolean b4 = query2.getInt(23) != 0;
            final boolean b5 = query2.getInt(24) != 0;
            final boolean b6 = query2.getInt(25) != 0;
            String string11;
            if (query2.isNull(26)) {
              string11 = null;
            }
            else {
              string11 = query2.getString(26);
            }
            String string12;
            if (query2.isNull(27)) {
              string12 = null;
            }
            else {
              string12 = query2.getString(27);
            }
            String string13;
            if (query2.isNull(28)) {
              string13 = null;
            }
            else {
              string13 = query2.getString(28);
            }
            this.dao.allergiesConverter.getClass();
            // Column 28 is a comma-separated string handed to PersistenceConverters.splitCommaList.
            final List splitCommaList = PersistenceConverters.splitCommaList(string13);
            String string14;
            if (query2.isNull(29)) {
              string14 = null;
            }
            else {
              string14 = query2.getString(29);
            }
            // When column 30 is NULL, o keeps its initial null, so the constructor receives null
            // for that argument.
            if (!query2.isNull(30)) {
              o = query2.getString(30);
            }
            final boolean b7 = query2.getInt(31) != 0;
            // Thirty-two values go in, in column order; the converted LocalDate and the split list
            // take the places of the raw columns 17 and 28.
            o = new UserEntity(int1, string, string2, string3, string4, int2, string5, value, double1, double2, value2, string6, value3, string7, string8, b, string9, localDate2, value5, b2, b3, int3, string10, b4, b5, b6, string11, string12, splitCommaList, string14, (String)o, b7);
          }
          else {
            o = null;
          }
          return (UserEntity)o;
        }
        finally {
          query2.close();
        }
      // Same mapping as mode 0, column for column; only the finally block differs.
      default:
        final Cursor query3 = DBUtil.query(dao.database, query, false);
        try {
          UserEntity userEntity;
          if (query3.moveToFirst()) {
            final int int4 = query3.getInt(0);
            String string15;
            if (query3.isNull(1)) {
              string15 = null;
            }
            else {
              string15 = query3.getString(1);
            }
            final String string16 = query3.isNull(2) ? null : query3.getString(2);
            final String string17 = query3.getString(3);
            final String string18 = query3.getString(4);
            final int int5 = query3.getInt(5);
            final String string19 = query3.getString(6);
            Double value6;
            if (query3.isNull(7)) {
              value6 = null;
            }
            else {
              value6 = query3.getDouble(7);
            }
            final double double3 = query3.getDouble(8);
            final double double4 = query3.getDouble(9);
            Double value7;
            if (query3.isNull(10)) {
              value7 = null;
            }
            else {
              value7 = query3.getDouble(10);
            }
            final String string20 = query3.isNull(11) ? null : query3.getString(11);
            final int value8 = query3.getInt(12);
            final String string21 = query3.getString(13);
            String string22;
            if (query3.isNull(14)) {
              string22 = null;
            }
            else {
              string22 = query3.getString(14);
            }
            final boolean b8 = query3.getInt(15) != 0;
            final String string23 = query3.getString(16);
            Long value9;
            if (query3.isNull(17)) {
              value9 = null;
            }
            else {
              value9 = query3.getLong(17);
            }
            this.dao.dateConverter.getClass();
            final LocalDate localDate3 = PersistenceConverters.toLocalDate(value9);
            if (localDate3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.".toString());
            }
            Double value10;
            if (query3.isNull(18)) {
              value10 = null;
            }
            else {
              value10 = query3.getDouble(18);
            }
            final boolean b9 = query3.getInt(19) != 0;
            Integer n2;
            if (query3.isNull(20)) {
              n2 = null;
            }
            else {
              n2 = query3.getInt(20);
            }
            Boolean b10;
            if (n2 == null) {
              b10 = null;
            }
            else {
              b10 = (n2 != 0);
            }
            final int int6 = query3.getInt(21);
            String string24;
            if (query3.isNull(22)) {
              string24 = null;
            }
            else {
              string24 = query3.getString(22);
            }
            final boolean b11 = query3.getInt(23) != 0;
            final boolean b12 = query3.getInt(24) != 0;
            final boolean b13 = query3.getInt(25) != 0;
            String string25;
            if (query3.isNull(26)) {
              string25 = null;
            }
            else {
              string25 = query3.getString(26);
            }
            String string26;
            if (query3.isNull(27)) {
              string26 = null;
            }
            else {
              string26 = query3.getString(27);
            }
            String string27;
            if (query3.isNull(28)) {
              string27 = null;
            }
            else {
              string27 = query3.getString(28);
            }
            this.dao.allergiesConverter.getClass();
            final List splitCommaList2 = PersistenceConverters.splitCommaList(string27);
            String string28;
            if (query3.isNull(29)) {
              string28 = null;
            }
            else {
              string28 = query3.getString(29);
            }
            String string29;
            if (query3.isNull(30)) {
              string29 = null;
            }
            else {
              string29 = query3.getString(30);
            }
            final boolean b14 = query3.getInt(31) != 0;
            userEntity = new UserEntity(int4, string15, string16, string17, string18, int5, string19, value6, double3, double4, value7, string20, value8, string21, string22, b8, string23, localDate3, value10, b9, b10, int6, string24, b11, b12, b13, string25, string26, splitCommaList2, string28, string29, b14);
          }
          else {
            userEntity = null;
          }
          return userEntity;
        }
        finally {
          query3.close();
          // Runs after the cursor is closed, releasing the query whether the mapping succeeded or
          // threw.
          query.release();
        }
    }
  }

  @Override
  public final Object call() {
    // Cases 0 and 1, and cases 2 and 3, lead to the same method because those methods switch on
    // mode again internally.
    switch (this.mode) {
      case 0:
        return this.queryEntity();
      case 1:
        return this.queryEntity();
      case 2:
        return this.queryInt();
      case 3:
        return this.queryInt();
      default:
        // Modes 4 and above, and negative modes, read column 0 of the first row as a String; zero
        // rows give null.
        final Cursor query = DBUtil.query(this.dao.database, this.query, false);
        try {
          String string;
          if (query.moveToFirst()) {
            string = query.getString(0);
          }
          else {
            string = null;
          }
          return string;
        }
        finally {
          query.close();
        }
    }
  }

  /**
   * Releases the query for modes 0, 2, 3 and 4 when the task is garbage collected. Mode 1 has
   * already released it in queryEntity, and any other mode falls through to Object's finalize
   * without releasing it.
   */
  @Override
  public final void finalize() throws Throwable {
    final int mode = this.mode;
    final RoomSQLiteQuery query = this.query;
    switch (mode) {
      case 0:
        query.release();
        break;
      case 2:
        query.release();
        break;
      case 3:
        query.release();
        break;
      case 4:
        query.release();
        break;
      default:
        super.finalize();
    }
  }
}
