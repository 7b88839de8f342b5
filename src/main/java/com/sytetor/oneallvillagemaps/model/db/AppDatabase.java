/*
 * Declares the Room database that holds the Village and History tables at schema version 1 and
 * hands out its single DAO; each call to getDatabaseInstance builds a new database object over the
 * file named Village_DB.
 */
package com.sytetor.oneallvillagemaps.model.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {Village.class, History.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {

  @NonNull
  public static final Companion Companion = new Companion();

  @NonNull
  public static final AppDatabase getDatabaseInstance(@NonNull Context context) {
    return Companion.getDatabaseInstance(context);
  }

  public abstract VillageDao villageDao();

  public static final class Companion {
    private Companion() {
    }

    @NonNull
    public final AppDatabase getDatabaseInstance(@NonNull Context context) {
      return Room.databaseBuilder(context, AppDatabase.class, "Village_DB").build();
    }
  }
}
