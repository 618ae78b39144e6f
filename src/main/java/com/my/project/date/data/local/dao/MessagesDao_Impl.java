/*
 * Keeps chat messages in the Messages SQLite table through Room. One insert adapter and two shared
 * statements, a delete-all and a mark-read update, run each write in its own transaction on the
 * shared RoomDatabase. getAllMessages returns a Flow that Room re-runs whenever Messages changes.
 * Booleans are stored as 1 or 0 integers on write and read back as true for any nonzero value, and
 * the nullable text fields pass through as SQL NULL.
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

import com.my.project.date.data.local.entities.MessageDataClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessagesDao_Impl implements MessagesDao {
  private final RoomDatabase __db;

  // Used only by insertMessage; it compiles the insert once and binds one MessageDataClass per
  // run.
  private final EntityInsertionAdapter<MessageDataClass> __insertionAdapterOfMessageDataClass;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMessages;

  // Holds the UPDATE with one bound slot; the pair id is bound on each call while the statement is
  // acquired.
  private final SharedSQLiteStatement __preparedStmtOfMarkMessagesAsRead;

  public MessagesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageDataClass = new EntityInsertionAdapter<MessageDataClass>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE lets a message that clashes on a unique or primary key overwrite the stored
        // one, so inserting the same message again updates it rather than failing.
        return "INSERT OR REPLACE INTO `Messages` (`id`,`timestamp`,`text`,`typeIncome`,`id_to`,`id_from`,`isRead`,`imageUrl`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MessageDataClass entity) {
        // The id may be null and is then bound as SQL NULL; the read path turns a NULL id back
        // into null.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getTimestamp());
        if (entity.getText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getText());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; slot 7 does the same
        // for isRead.
        _tmp = entity.getTypeIncome() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getId_to());
        statement.bindLong(6, entity.getId_from());
        final int _tmp_1;
        _tmp_1 = entity.isRead() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        if (entity.getImageUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getImageUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAllMessages = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Messages";
        return _query;
      }
    };
    this.__preparedStmtOfMarkMessagesAsRead = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the messages that pair sent are marked read, whatever their id_to.
        final String _query = "UPDATE Messages SET isRead = 1 WHERE id_from = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMessage(final MessageDataClass message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single-row write; if it fails, setTransactionSuccessful is skipped and endTransaction
      // rolls it back.
      __insertionAdapterOfMessageDataClass.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllMessages() {
    __db.assertNotSuspendingTransaction();
    // Released in the outer finally so the shared statement is returned for reuse even if the
    // delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMessages.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllMessages.release(_stmt);
    }
  }

  @Override
  public void markMessagesAsRead(final long pairUserId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkMessagesAsRead.acquire();
    int _argIndex = 1;
    // The statement is shared across calls, so its slot is rebound on every call before the
    // transaction starts.
    _stmt.bindLong(_argIndex, pairUserId);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete runs the UPDATE and its row count is not kept; a pair with no
        // messages simply changes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkMessagesAsRead.release(_stmt);
    }
  }

  @Override
  public Flow<List<MessageDataClass>> getAllMessages() {
    // Sorted by timestamp ascending, oldest first; rows with equal timestamps have no fixed order
    // between them.
    final String _sql = "SELECT * FROM Messages ORDER BY timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow watches only the Messages table, so any insert, delete or mark-read re-runs the
    // query and emits the full list again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Messages"}, new Callable<List<MessageDataClass>>() {
      @Override
      @NonNull
      public List<MessageDataClass> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTypeIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "typeIncome");
          final int _cursorIndexOfIdTo = CursorUtil.getColumnIndexOrThrow(_cursor, "id_to");
          final int _cursorIndexOfIdFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "id_from");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final List<MessageDataClass> _result = new ArrayList<MessageDataClass>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item_id;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_id = null;
            } else {
              _item_id = _cursor.getString(_cursorIndexOfId);
            }
            final long _item_timestamp;
            _item_timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _item_text;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _item_text = null;
            } else {
              _item_text = _cursor.getString(_cursorIndexOfText);
            }
            final boolean _item_typeIncome;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTypeIncome);
            // Any nonzero stored value reads as true: 1 or 2 gives true, and 0 gives false.
            _item_typeIncome = _tmp != 0;
            final long _item_id_to;
            _item_id_to = _cursor.getLong(_cursorIndexOfIdTo);
            final long _item_id_from;
            _item_id_from = _cursor.getLong(_cursorIndexOfIdFrom);
            final boolean _item_isRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _item_isRead = _tmp_1 != 0;
            final String _item_imageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _item_imageUrl = null;
            } else {
              _item_imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final MessageDataClass _item;
            _item = new MessageDataClass(_item_id,_item_timestamp,_item_text,_item_typeIncome,_item_id_to,_item_id_from,_item_isRead,_item_imageUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Flow's Callable is finalized, because the same query object is
        // reused for every re-run.
        _statement.release();
      }
    });
  }

  // Empty because the columns map to String, long and boolean, which need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
