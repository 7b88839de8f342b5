/*
 * Implements VillageDao against a Room database with two tables, Village and History, which share
 * the same location columns; History also has a time column. The constructor builds four adapters
 * once. Two insert-or-replace adapters and two delete-by-uid adapters each pair an SQL string with
 * a bind method. Each write method wraps its adapter call in its own transaction on the shared
 * __db. Each read binds its arguments into a pooled query, opens a cursor, copies rows into new
 * Village or History objects through their setters by column name, and closes the cursor and
 * releases the query in a finally block.
 */
package com.sytetor.oneallvillagemaps.model.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VillageDao_Impl implements VillageDao {
  /**
   * The one database that every adapter and query runs on; each adapter receives it in the
   * constructor so its statements belong to that same database.
   */
  private final RoomDatabase __db;

  /**
   * Reused by every insertAll call; its statement replaces a conflicting row instead of failing
   * the insert.
   */
  private final EntityInsertionAdapter<Village> __insertionAdapterOfVillage;

  private final EntityInsertionAdapter<History> __insertionAdapterOfHistory;

  /**
   * Reused by delete(History); only the uid of the passed object is read.
   */
  private final EntityDeletionOrUpdateAdapter<History> __deletionAdapterOfHistory;

  private final EntityDeletionOrUpdateAdapter<Village> __deletionAdapterOfVillage;

  /**
   * Builds all four adapters before any write so each write method only has to bind values; the
   * adapters hold no row data, only their SQL and binding rules.
   */
  public VillageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVillage = new EntityInsertionAdapter<Village>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that conflicts with the new one before inserting it,
        // so re-saving a village overwrites it instead of throwing. nullif(?, 0) sends a uid of 0
        // as NULL, while a uid of 7 is written as 7.
        return "INSERT OR REPLACE INTO `Village` (`district_name`,`other_info`,`lat_lng`,`mandal_name`,`state_name`,`uid`,`village_name`) VALUES (?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Village value) {
        if (value.getDistrictName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDistrictName());
        }
        if (value.getInfo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInfo());
        }
        if (value.getLatLng() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLatLng());
        }
        if (value.getMandalName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMandalName());
        }
        if (value.getStateName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStateName());
        }
        // uid is read as a primitive, so it is bound directly; position 6 is the nullif(?, 0)
        // slot, where 0 becomes NULL.
        stmt.bindLong(6, value.getUid());
        if (value.getVillageName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVillageName());
        }
      }
    };
    this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(__db) {
      @Override
      public String createQuery() {
        // Same columns as Village plus time at position 6, which shifts uid to position 7 and
        // village_name to 8.
        return "INSERT OR REPLACE INTO `History` (`district_name`,`other_info`,`lat_lng`,`mandal_name`,`state_name`,`time`,`uid`,`village_name`) VALUES (?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, History value) {
        if (value.getDistrictName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDistrictName());
        }
        if (value.getInfo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInfo());
        }
        if (value.getLatLng() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLatLng());
        }
        if (value.getMandalName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMandalName());
        }
        if (value.getStateName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStateName());
        }
        if (value.getTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTime());
        }
        // Position 7 here, not 6 as in the Village adapter, because time takes position 6.
        stmt.bindLong(7, value.getUid());
        if (value.getVillageName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVillageName());
        }
      }
    };
    this.__deletionAdapterOfHistory = new EntityDeletionOrUpdateAdapter<History>(__db) {
      @Override
      public String createQuery() {
        // Only uid identifies the row; every other field of the passed History is ignored. A uid
        // with no matching row deletes nothing, and the removed-row count is not passed back to
        // callers.
        return "DELETE FROM `History` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, History value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__deletionAdapterOfVillage = new EntityDeletionOrUpdateAdapter<Village>(__db) {
      @Override
      public String createQuery() {
        // Same rule as the History deletion: the row is matched by uid alone.
        return "DELETE FROM `Village` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Village value) {
        stmt.bindLong(1, value.getUid());
      }
    };
  }

  /**
   * Inserts all given villages in one transaction. If any insert throws, setTransactionSuccessful
   * is skipped and endTransaction rolls every row back, so the batch is stored whole or not at
   * all. An empty array opens and commits a transaction that writes nothing.
   */
  @Override
  public void insertAll(final Village... villages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVillage.insert(villages);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the normal and the exception path; it commits only when
      // setTransactionSuccessful was reached first.
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing transaction as insertAll, applied to the History table.
   */
  @Override
  public void insertAllHistory(final History... history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistory.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the History row with the same uid inside its own transaction and returns nothing about
   * how many rows were removed.
   */
  @Override
  public void delete(final History history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the Village row with the same uid inside its own transaction; the other fields of
   * village play no part.
   */
  @Override
  public void delete(final Village village) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVillage.handle(village);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the village whose uid equals id, or null when no row matches; LIMIT 1 caps the cursor
   * at one row.
   */
  @Override
  public Village findById(final int id) {
    final String _sql = "SELECT * FROM village WHERE uid = ? LIMIT 1";
    // acquire is given the argument count, here 1 for the single ?. release in the finally block
    // hands the query back, so it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name before any row is read, so the table's
      // physical column order does not matter; a missing column throws here instead of filling a
      // wrong field.
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "other_info");
      final int _cursorIndexOfLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_lng");
      final int _cursorIndexOfMandalName = CursorUtil.getColumnIndexOrThrow(_cursor, "mandal_name");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "village_name");
      final Village _result;
      // moveToFirst is false on an empty result, and that is the path that returns null.
      if(_cursor.moveToFirst()) {
        _result = new Village();
        _result.setDistrictName(_cursor.getString(_cursorIndexOfDistrictName));
        _result.setInfo(_cursor.getString(_cursorIndexOfInfo));
        _result.setLatLng(_cursor.getString(_cursorIndexOfLatLng));
        _result.setMandalName(_cursor.getString(_cursorIndexOfMandalName));
        _result.setStateName(_cursor.getString(_cursorIndexOfStateName));
        _result.setUid(_cursor.getInt(_cursorIndexOfUid));
        _result.setVillageName(_cursor.getString(_cursorIndexOfVillageName));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup or a getter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first village whose village_name equals the argument, or null. Without ORDER BY,
   * SQLite decides which of several same-named rows comes first. A null name is bound as NULL, and
   * because village_name = NULL is never true in SQL, that call always returns null.
   */
  @Override
  public Village findByName(final String villageName) {
    final String _sql = "SELECT * FROM village WHERE village_name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (villageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, villageName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "other_info");
      final int _cursorIndexOfLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_lng");
      final int _cursorIndexOfMandalName = CursorUtil.getColumnIndexOrThrow(_cursor, "mandal_name");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "village_name");
      final Village _result;
      if(_cursor.moveToFirst()) {
        _result = new Village();
        _result.setDistrictName(_cursor.getString(_cursorIndexOfDistrictName));
        _result.setInfo(_cursor.getString(_cursorIndexOfInfo));
        _result.setLatLng(_cursor.getString(_cursorIndexOfLatLng));
        _result.setMandalName(_cursor.getString(_cursorIndexOfMandalName));
        _result.setStateName(_cursor.getString(_cursorIndexOfStateName));
        _result.setUid(_cursor.getInt(_cursorIndexOfUid));
        _result.setVillageName(_cursor.getString(_cursorIndexOfVillageName));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup as findById, run against the history table and also reading the time column.
   * SQLite matches table names without regard to case, so history here is the History table that
   * the inserts write.
   */
  @Override
  public History findHistoryById(final int id) {
    final String _sql = "SELECT * FROM history WHERE uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "other_info");
      final int _cursorIndexOfLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_lng");
      final int _cursorIndexOfMandalName = CursorUtil.getColumnIndexOrThrow(_cursor, "mandal_name");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "village_name");
      final History _result;
      if(_cursor.moveToFirst()) {
        _result = new History();
        _result.setDistrictName(_cursor.getString(_cursorIndexOfDistrictName));
        _result.setInfo(_cursor.getString(_cursorIndexOfInfo));
        _result.setLatLng(_cursor.getString(_cursorIndexOfLatLng));
        _result.setMandalName(_cursor.getString(_cursorIndexOfMandalName));
        _result.setStateName(_cursor.getString(_cursorIndexOfStateName));
        // time is read back as a string, the same way it is bound on insert.
        _result.setTime(_cursor.getString(_cursorIndexOfTime));
        _result.setUid(_cursor.getInt(_cursorIndexOfUid));
        _result.setVillageName(_cursor.getString(_cursorIndexOfVillageName));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same rules as findByName, including that a null name never matches, applied to the history
   * table.
   */
  @Override
  public History findHistoryByName(final String villageName) {
    final String _sql = "SELECT * FROM history WHERE village_name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (villageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, villageName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "other_info");
      final int _cursorIndexOfLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_lng");
      final int _cursorIndexOfMandalName = CursorUtil.getColumnIndexOrThrow(_cursor, "mandal_name");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "village_name");
      final History _result;
      if(_cursor.moveToFirst()) {
        _result = new History();
        _result.setDistrictName(_cursor.getString(_cursorIndexOfDistrictName));
        _result.setInfo(_cursor.getString(_cursorIndexOfInfo));
        _result.setLatLng(_cursor.getString(_cursorIndexOfLatLng));
        _result.setMandalName(_cursor.getString(_cursorIndexOfMandalName));
        _result.setStateName(_cursor.getString(_cursorIndexOfStateName));
        _result.setTime(_cursor.getString(_cursorIndexOfTime));
        _result.setUid(_cursor.getInt(_cursorIndexOfUid));
        _result.setVillageName(_cursor.getString(_cursorIndexOfVillageName));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every village with the highest uid first; for example, uids 2, 9 and 5 come back as 9,
   * 5, 2. An empty table gives an empty list, not null.
   */
  @Override
  public List<Village> getAll() {
    final String _sql = "SELECT * FROM village ORDER BY uid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "other_info");
      final int _cursorIndexOfLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_lng");
      final int _cursorIndexOfMandalName = CursorUtil.getColumnIndexOrThrow(_cursor, "mandal_name");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "village_name");
      // Sizing the list from getCount means it does not have to grow while rows are copied.
      final List<Village> _result = new ArrayList<Village>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Village _item;
        _item = new Village();
        _item.setDistrictName(_cursor.getString(_cursorIndexOfDistrictName));
        _item.setInfo(_cursor.getString(_cursorIndexOfInfo));
        _item.setLatLng(_cursor.getString(_cursorIndexOfLatLng));
        _item.setMandalName(_cursor.getString(_cursorIndexOfMandalName));
        _item.setStateName(_cursor.getString(_cursorIndexOfStateName));
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setVillageName(_cursor.getString(_cursorIndexOfVillageName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as getAll for the history table: highest uid first, and an empty list when there are no
   * rows.
   */
  @Override
  public List<History> getAllHistory() {
    final String _sql = "SELECT * FROM history ORDER BY uid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "other_info");
      final int _cursorIndexOfLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_lng");
      final int _cursorIndexOfMandalName = CursorUtil.getColumnIndexOrThrow(_cursor, "mandal_name");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "village_name");
      final List<History> _result = new ArrayList<History>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final History _item;
        _item = new History();
        _item.setDistrictName(_cursor.getString(_cursorIndexOfDistrictName));
        _item.setInfo(_cursor.getString(_cursorIndexOfInfo));
        _item.setLatLng(_cursor.getString(_cursorIndexOfLatLng));
        _item.setMandalName(_cursor.getString(_cursorIndexOfMandalName));
        _item.setStateName(_cursor.getString(_cursorIndexOfStateName));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setVillageName(_cursor.getString(_cursorIndexOfVillageName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds the IN list at call time because its length depends on uids. For {3, 5, 9} the SQL ends
   * in uid IN (?,?,?), with 3, 5 and 9 bound to positions 1, 2 and 3. A null array throws at
   * uids.length. Without ORDER BY, rows need not come back in the order of uids. A repeated id
   * such as {5, 5} returns that row once, and ids with no row are simply absent.
   */
  @Override
  public List<Village> loadAllByIds(final int[] uids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM village WHERE uid IN (");
    final int _inputSize = uids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders, because the IN list holds the query's
    // only arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Positions start at 1 and advance once per id, so each ? receives the id at the same place in
    // the array.
    for (int _item : uids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "other_info");
      final int _cursorIndexOfLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_lng");
      final int _cursorIndexOfMandalName = CursorUtil.getColumnIndexOrThrow(_cursor, "mandal_name");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "village_name");
      final List<Village> _result = new ArrayList<Village>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Village _item_1;
        _item_1 = new Village();
        _item_1.setDistrictName(_cursor.getString(_cursorIndexOfDistrictName));
        _item_1.setInfo(_cursor.getString(_cursorIndexOfInfo));
        _item_1.setLatLng(_cursor.getString(_cursorIndexOfLatLng));
        _item_1.setMandalName(_cursor.getString(_cursorIndexOfMandalName));
        _item_1.setStateName(_cursor.getString(_cursorIndexOfStateName));
        _item_1.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item_1.setVillageName(_cursor.getString(_cursorIndexOfVillageName));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same dynamic IN query as loadAllByIds, run against the history table: one placeholder per id,
   * each matching row returned once, and no guaranteed order.
   */
  @Override
  public List<History> loadAllHistoryByIds(final int[] uids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM history WHERE uid IN (");
    final int _inputSize = uids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : uids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "other_info");
      final int _cursorIndexOfLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_lng");
      final int _cursorIndexOfMandalName = CursorUtil.getColumnIndexOrThrow(_cursor, "mandal_name");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "village_name");
      // Sized from the cursor's row count, which can be smaller than uids.length when ids repeat
      // or have no row.
      final List<History> _result = new ArrayList<History>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final History _item_1;
        _item_1 = new History();
        _item_1.setDistrictName(_cursor.getString(_cursorIndexOfDistrictName));
        _item_1.setInfo(_cursor.getString(_cursorIndexOfInfo));
        _item_1.setLatLng(_cursor.getString(_cursorIndexOfLatLng));
        _item_1.setMandalName(_cursor.getString(_cursorIndexOfMandalName));
        _item_1.setStateName(_cursor.getString(_cursorIndexOfStateName));
        _item_1.setTime(_cursor.getString(_cursorIndexOfTime));
        _item_1.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item_1.setVillageName(_cursor.getString(_cursorIndexOfVillageName));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
