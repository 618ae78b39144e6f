/*
 * Runs the profiles-table queries of ProfileDao against the shared RoomDatabase: one insert, one
 * delete, one-shot reads, and Flow reads that re-run whenever profiles changes. Every read
 * converts rows through the same private row reader. geo_position, photos and interests cross into
 * the table as text through three converter objects. One-shot reads release their prepared query
 * in finally, while Flow reads keep theirs until the callable object is finalized.
 */
package com.my.project.date.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.my.project.date.data.local.converters.GeoPositionConverter;
import com.my.project.date.data.local.converters.ListConverter;
import com.my.project.date.data.local.converters.PhotoListConverter;
import com.my.project.date.data.local.entities.GeoPosition;
import com.my.project.date.data.local.entities.Photo;
import com.my.project.date.data.local.entities.Profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao_Impl implements ProfileDao {
  // Every query, transaction and flow in this DAO goes through this database, the one that created
  // the DAO.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert.
  private final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

  // A shared statement reused across calls, so every acquire must be paired with a release, which
  // deleteAllProfilesExcluding does in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProfilesExcluding;

  public ProfileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A profile with a stored user_id replaces the stored row.
        return "INSERT OR REPLACE INTO `profiles` (`user_id`,`last_online`,`created_at`,`updated_at`,`name`,`birthday`,`gender`,`description`,`geo_position`,`photos`,`interests`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Profile entity) {
        // Parameters are 1-based and follow the column list in createQuery. For example, name
        // binds at 5 and type at 12.
        statement.bindLong(1, entity.getUser_id());
        statement.bindLong(2, entity.getLast_online());
        statement.bindLong(3, entity.getCreated_at());
        statement.bindLong(4, entity.getUpdated_at());
        // Strings are null-checked before binding because bindString does not accept null, so a
        // null value is bound as SQL NULL instead.
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        statement.bindLong(6, entity.getBirthday());
        if (entity.getGender() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getGender());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDescription());
        }
        // The three object fields go through the database's type converters as text.
        final String _tmp = entity.getGeo_position() == null ? null : GeoPositionConverter.INSTANCE.toString(entity.getGeo_position());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        final String _tmp_1 = entity.getPhotos() == null ? null : PhotoListConverter.INSTANCE.fromPhotoList(entity.getPhotos());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        final String _tmp_2 = entity.getInterests() == null ? null : ListConverter.INSTANCE.fromList(entity.getInterests());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_2);
        }
        statement.bindLong(12, entity.getType());
      }
    };
    this.__preparedStmtOfDeleteAllProfilesExcluding = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every row whose user_id differs from the argument. Given an id that no row has,
        // it empties profiles.
        final String _query = "DELETE FROM profiles WHERE user_id != ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertProfile(final Profile profile, final Continuation<? super Unit> $completion) {
    // Runs on Room's transaction executor, so the suspending caller never blocks its own thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // endTransaction in finally rolls back when insert throws, so a failed insert leaves no
        // row behind and the exception reaches the caller's coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfProfile.insert(profile);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteAllProfilesExcluding(final long excludedUserId) {
    // Fails fast when called inside a suspending Room transaction instead of running there as a
    // blocking call.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProfilesExcluding.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, excludedUserId);
    // The outer finally returns the statement to the shared pool even when the delete or the
    // transaction throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllProfilesExcluding.release(_stmt);
    }
  }

  @Override
  public Profile getProfileById(final long userId) {
    final String _sql = "SELECT * FROM profiles where user_id = ?";
    // acquire takes a pooled query with room for one argument. The release in finally returns it,
    // so each call must reach that finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Profile _result;
      // Only the first row is read, and user_id is the primary key, so there is never a second. No
      // matching row gives null.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_Profile(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<Profile> getProfileFlowById(final long userId) {
    final String _sql = "SELECT * FROM profiles where user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Emits null while no row has this user_id, and again after every write to profiles.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"profiles"}, new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        // Each emission runs this callable again with the same bound statement, so every run reads
        // current rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Profile _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Profile(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every emission of the flow shares this statement, so it is released only when this
        // callable is garbage collected, not when a collector stops.
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllProfiles(final Continuation<? super List<Profile>> $completion) {
    final String _sql = "SELECT * FROM profiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets Room stop the query when the calling coroutine is cancelled.
    // The false passed below means no transaction wraps the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Profile>>() {
      @Override
      @NonNull
      public List<Profile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count. An empty table returns an empty list, never
          // null.
          final List<Profile> _result = new ArrayList<Profile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Profile(_cursor));
          }
          return _result;
        } finally {
          // A one-shot read, so the query goes back to the pool at once.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Profile>> getAllBotProfiles(final int botType) {
    // Same shape as getAllProfilesExcluding but filtered on type. With botType 2 it emits every
    // profile stored with type 2, and it re-emits after any profiles write, even one to another
    // type.
    final String _sql = "SELECT * FROM profiles WHERE type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, botType);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"profiles"}, new Callable<List<Profile>>() {
      @Override
      @NonNull
      public List<Profile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Profile> _result = new ArrayList<Profile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Profile(_cursor));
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
  public Flow<List<Profile>> getAllProfilesExcluding(final long excludedUserId) {
    // The bound id keeps that one profile out. Given an id that no row has, the flow emits all
    // profiles.
    final String _sql = "SELECT * FROM profiles WHERE user_id != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, excludedUserId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"profiles"}, new Callable<List<Profile>>() {
      @Override
      @NonNull
      public List<Profile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Profile> _result = new ArrayList<Profile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Profile(_cursor));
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

  // Every query above selects all columns of profiles, so one row reader serves them all.
  private Profile __entityCursorConverter_Profile(@NonNull final Cursor _cursor) {
    // Column positions are looked up by name on each call, so the column order of SELECT * does
    // not matter, but a missing column throws IllegalArgumentException.
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
    final int _cursorIndexOfLastOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "last_online");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfGeoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_position");
    final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
    final int _cursorIndexOfInterests = CursorUtil.getColumnIndexOrThrow(_cursor, "interests");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final Profile _entity;
    final long _tmpUser_id;
    // Numeric columns are read with getLong and no null check, as each is NOT NULL in the schema.
    _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
    final long _tmpLast_online;
    _tmpLast_online = _cursor.getLong(_cursorIndexOfLastOnline);
    final long _tmpCreated_at;
    _tmpCreated_at = _cursor.getLong(_cursorIndexOfCreatedAt);
    final long _tmpUpdated_at;
    _tmpUpdated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
    final String _tmpName;
    // TEXT columns are checked for SQL NULL first. description may be null by schema, and name and
    // gender take the same check although their columns are NOT NULL.
    if (_cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    final long _tmpBirthday;
    _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
    final String _tmpGender;
    if (_cursor.isNull(_cursorIndexOfGender)) {
      _tmpGender = null;
    } else {
      _tmpGender = _cursor.getString(_cursorIndexOfGender);
    }
    final String _tmpDescription;
    if (_cursor.isNull(_cursorIndexOfDescription)) {
      _tmpDescription = null;
    } else {
      _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
    }
    final GeoPosition _tmpGeo_position;
    final String _tmp;
    if (_cursor.isNull(_cursorIndexOfGeoPosition)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getString(_cursorIndexOfGeoPosition);
    }
    // A null column gives a null geo_position without calling the converter.
    _tmpGeo_position = _tmp == null ? null : GeoPositionConverter.INSTANCE.toGeoPosition(_tmp);
    final List<Photo> _tmpPhotos;
    final String _tmp_1;
    if (_cursor.isNull(_cursorIndexOfPhotos)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = _cursor.getString(_cursorIndexOfPhotos);
    }
    // A null column gives a null photo list without calling Gson. Text that Gson cannot parse
    // throws, which fails the whole read.
    _tmpPhotos = _tmp_1 == null ? null : PhotoListConverter.INSTANCE.fromPhotosString(_tmp_1);
    final List<String> _tmpInterests;
    final String _tmp_2;
    if (_cursor.isNull(_cursorIndexOfInterests)) {
      _tmp_2 = null;
    } else {
      _tmp_2 = _cursor.getString(_cursorIndexOfInterests);
    }
    _tmpInterests = _tmp_2 == null ? null : ListConverter.INSTANCE.fromString(_tmp_2);
    final int _tmpType;
    _tmpType = _cursor.getInt(_cursorIndexOfType);
    // Arguments follow Profile's constructor order. Adding a column means updating createQuery,
    // bind, this reader and the schema in AppDatabase_Impl together.
    _entity = new Profile(_tmpUser_id,_tmpLast_online,_tmpCreated_at,_tmpUpdated_at,_tmpName,_tmpBirthday,_tmpGender,_tmpDescription,_tmpGeo_position,_tmpPhotos,_tmpInterests,_tmpType);
    return _entity;
  }

  // The converters are Kotlin objects used through INSTANCE, so none has to be supplied to the
  // database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
