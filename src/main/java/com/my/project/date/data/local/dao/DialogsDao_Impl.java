/*
 * Stores and reads pair rows in the PairUsers SQLite table through Room. Writes go through one
 * insert adapter and one shared delete statement, each wrapped in a transaction on the shared
 * RoomDatabase. The two list queries return Flows that Room re-runs whenever PairUsers changes,
 * while the lookup by id runs once and blocks the caller. All reads map the same five columns into
 * PairUserDataClass, keeping SQL NULL as Java null for the three optional fields. The blocking
 * methods first assert they are not running inside a suspending transaction.
 */
package com.my.project.date.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.my.project.date.data.local.entities.PairUserDataClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DialogsDao_Impl implements DialogsDao {
  // The database that every statement and query in this class runs against; the Flows from the
  // list queries also watch it for table changes through CoroutinesRoom.
  private final RoomDatabase __db;

  // Built once and reused by both insert methods; it compiles the INSERT OR REPLACE statement and
  // binds one PairUserDataClass per execution.
  private final EntityInsertionAdapter<PairUserDataClass> __insertionAdapterOfPairUserDataClass;

  // One compiled DELETE statement shared across calls; it must be acquired before use and released
  // afterwards so that later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPairs;

  public DialogsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPairUserDataClass = new EntityInsertionAdapter<PairUserDataClass>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a row that clashes on a unique or primary key overwrite the stored one
        // instead of raising a constraint error, so re-inserting a pair with new message fields
        // updates it.
        return "INSERT OR REPLACE INTO `PairUsers` (`pair_user_id`,`user_id`,`last_message`,`last_message_date`,`last_message_image_url`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PairUserDataClass entity) {
        // Slots are 1-based and follow the column list above: 1 pair_user_id, 2 user_id, 3
        // last_message, 4 last_message_date, 5 last_message_image_url; reordering either side
        // breaks the mapping.
        statement.bindLong(1, entity.getPair_user_id());
        statement.bindLong(2, entity.getUser_id());
        // The three trailing fields may be null; each is bound as SQL NULL so the column stores
        // NULL rather than empty text or zero, and the read paths turn it back into null.
        if (entity.getLast_message() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLast_message());
        }
        if (entity.getLast_message_date() == null) {
          statement.bindNull(4);
        } else {
          // The date is a boxed Long and is unboxed here only after the null check.
          statement.bindLong(4, entity.getLast_message_date());
        }
        if (entity.getLast_message_image_url() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLast_message_image_url());
        }
      }
    };
    this.__preparedStmtOfDeleteAllPairs = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PairUsers";
        return _query;
      }
    };
  }

  @Override
  public void insertProfilePair(final PairUserDataClass pairUser) {
    // Room's guard against running this blocking write inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the insert back.
      __insertionAdapterOfPairUserDataClass.insert(pairUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertProfilePairs(final List<PairUserDataClass> pairs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so an exception partway through leaves none
      // of it stored, and an empty list commits nothing. Elements are inserted in list order, so
      // with duplicate keys the later element wins through OR REPLACE.
      __insertionAdapterOfPairUserDataClass.insert(pairs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPairs() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired outside the transaction and released in the outer finally,
    // so it is handed back even when the delete or the commit fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPairs.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllPairs.release(_stmt);
    }
  }

  @Override
  public Flow<List<PairUserDataClass>> getAllProfilePairs() {
    // The query has no bound arguments, so it holds zero slots; it is acquired once and reused by
    // every re-run of the Callable below.
    final String _sql = "SELECT * FROM PairUsers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the Callable and emits a new list each time a write invalidates the PairUsers
    // table; false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PairUsers"}, new Callable<List<PairUserDataClass>>() {
      @Override
      @NonNull
      public List<PairUserDataClass> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run; a missing column throws
          // IllegalArgumentException instead of reading a wrong index.
          final int _cursorIndexOfPairUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "pair_user_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
          final int _cursorIndexOfLastMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_date");
          final int _cursorIndexOfLastMessageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_image_url");
          // Sized from the row count to avoid regrowth; an empty table yields an empty list, never
          // null.
          final List<PairUserDataClass> _result = new ArrayList<PairUserDataClass>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _item_pairUserId;
            _item_pairUserId = _cursor.getLong(_cursorIndexOfPairUserId);
            final long _item_userId;
            _item_userId = _cursor.getLong(_cursorIndexOfUserId);
            final String _item_last_message;
            if (_cursor.isNull(_cursorIndexOfLastMessage)) {
              _item_last_message = null;
            } else {
              _item_last_message = _cursor.getString(_cursorIndexOfLastMessage);
            }
            final Long _item_last_message_date;
            if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
              _item_last_message_date = null;
            } else {
              _item_last_message_date = _cursor.getLong(_cursorIndexOfLastMessageDate);
            }
            final String _item_last_message_image_url;
            if (_cursor.isNull(_cursorIndexOfLastMessageImageUrl)) {
              _item_last_message_image_url = null;
            } else {
              _item_last_message_image_url = _cursor.getString(_cursorIndexOfLastMessageImageUrl);
            }
            final PairUserDataClass _item;
            _item = new PairUserDataClass(_item_pairUserId,_item_userId,_item_last_message,_item_last_message_date,_item_last_message_image_url);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object lives as long as the Flow's Callable, so it goes back to Room's pool
        // only when that Callable is finalized, not after each run.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<PairUserDataClass>> getAllPairsWithMessages() {
    // Pairs with no message have a null date and are left out; the newest message comes first.
    final String _sql = "SELECT * FROM PairUsers WHERE last_message_date IS NOT NULL ORDER BY last_message_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PairUsers"}, new Callable<List<PairUserDataClass>>() {
      @Override
      @NonNull
      public List<PairUserDataClass> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPairUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "pair_user_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
          final int _cursorIndexOfLastMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_date");
          final int _cursorIndexOfLastMessageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_image_url");
          final List<PairUserDataClass> _result = new ArrayList<PairUserDataClass>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _item_pairUserId;
            _item_pairUserId = _cursor.getLong(_cursorIndexOfPairUserId);
            final long _item_userId;
            _item_userId = _cursor.getLong(_cursorIndexOfUserId);
            final String _item_last_message;
            if (_cursor.isNull(_cursorIndexOfLastMessage)) {
              _item_last_message = null;
            } else {
              _item_last_message = _cursor.getString(_cursorIndexOfLastMessage);
            }
            final Long _item_last_message_date;
            if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
              _item_last_message_date = null;
            } else {
              _item_last_message_date = _cursor.getLong(_cursorIndexOfLastMessageDate);
            }
            final String _item_last_message_image_url;
            if (_cursor.isNull(_cursorIndexOfLastMessageImageUrl)) {
              _item_last_message_image_url = null;
            } else {
              _item_last_message_image_url = _cursor.getString(_cursorIndexOfLastMessageImageUrl);
            }
            final PairUserDataClass _item;
            _item = new PairUserDataClass(_item_pairUserId,_item_userId,_item_last_message,_item_last_message_date,_item_last_message_image_url);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public PairUserDataClass getProfilePairById(final long userId) {
    // The argument is compared with pair_user_id, not user_id, and LIMIT 1 keeps at most one row.
    final String _sql = "SELECT * FROM PairUsers WHERE pair_user_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPairUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "pair_user_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
      final int _cursorIndexOfLastMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_date");
      final int _cursorIndexOfLastMessageImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_image_url");
      final PairUserDataClass _result;
      // With no matching row the method returns null instead of throwing, so callers must handle a
      // missing pair.
      if (_cursor.moveToFirst()) {
        final long _tmpPair_user_id;
        _tmpPair_user_id = _cursor.getLong(_cursorIndexOfPairUserId);
        final long _tmpUser_id;
        _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpLast_message;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLast_message = null;
        } else {
          _tmpLast_message = _cursor.getString(_cursorIndexOfLastMessage);
        }
        final Long _tmpLast_message_date;
        if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
          _tmpLast_message_date = null;
        } else {
          _tmpLast_message_date = _cursor.getLong(_cursorIndexOfLastMessageDate);
        }
        final String _tmpLast_message_image_url;
        if (_cursor.isNull(_cursorIndexOfLastMessageImageUrl)) {
          _tmpLast_message_image_url = null;
        } else {
          _tmpLast_message_image_url = _cursor.getString(_cursorIndexOfLastMessageImageUrl);
        }
        _result = new PairUserDataClass(_tmpPair_user_id,_tmpUser_id,_tmpLast_message,_tmpLast_message_date,_tmpLast_message_image_url);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Flow queries, this query is used only once, so it is released as soon as the
      // cursor is closed.
      _statement.release();
    }
  }

  // Empty because every column maps to a long, Long or String that SQLite stores directly, so no
  // type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
