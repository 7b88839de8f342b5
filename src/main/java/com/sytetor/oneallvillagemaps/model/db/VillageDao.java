/*
 * Lists every query, insert and delete the app runs on the Village and History tables, with one
 * set of methods per table; Room supplies the implementation through AppDatabase.villageDao().
 */
package com.sytetor.oneallvillagemaps.model.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public abstract interface VillageDao {

  @Nullable
  @Query("SELECT * FROM Village")
  public abstract List<Village> getAll();

  @Nullable
  @Query("SELECT * FROM Village where uid IN (:userIds)")
  public abstract List<Village> loadAllByIds(int[] userIds);

  /**
   * LIKE treats % and _ in the argument as wildcards and, in SQLite, ignores case for ASCII
   * letters; LIMIT 1 returns a single matching row, or null when none matches.
   */
  @Nullable
  @Query("SELECT * FROM Village WHERE village_name LIKE :first LIMIT 1")
  public abstract Village findByName(@NonNull String first);

  @Nullable
  @Query("SELECT * FROM Village WHERE uid LIKE :uid LIMIT 1")
  public abstract Village findById(int uid);

  @Insert
  public abstract void insertAll(@NonNull Village... villages);

  /**
   * Rows are matched by the uid primary key, so a village whose uid is not in the table deletes
   * nothing.
   */
  @Delete
  public abstract void delete(@Nullable Village village);

  @Nullable
  @Query("SELECT * from History")
  public abstract List<History> getAllHistory();

  @Nullable
  @Query("SELECT * FROM History where uid IN (:userIds)")
  public abstract List<History> loadAllHistoryByIds(int[] userIds);

  @Nullable
  @Query("SELECT * FROM History WHERE village_name LIKE :first LIMIT 1")
  public abstract History findHistoryByName(@NonNull String first);

  @Nullable
  @Query("SELECT * FROM History WHERE uid LIKE :uid LIMIT 1")
  public abstract History findHistoryById(int uid);

  @Insert
  public abstract void insertAllHistory(@NonNull History... histories);

  @Delete
  public abstract void delete(@Nullable History history);
}
