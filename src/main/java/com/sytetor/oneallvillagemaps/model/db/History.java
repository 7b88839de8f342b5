/*
 * Room entity for one search-history row: seven nullable text columns and an integer key that Room
 * generates. Callers build a row with the seven-argument constructor and insert it through
 * VillageDao, leaving the key at 0. The tests read rows back by uid and by village name. Every
 * column is plain text, so Room stores whatever the caller passes, with no parsing or checks.
 */
package com.sytetor.oneallvillagemaps.model.db;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One geocoded search, as Activity_SearchRes records it: info is the address and latLng the
 * "Lat:a, Lng:b" text.
 */
@Entity
public final class History {
  /**
   * Nullable because callers may pass null for the place parts; SavedTest stores rows with only
   * the village name and the text columns filled.
   */
  @Nullable
  @ColumnInfo(
      name = "village_name"
  )
  private String villageName;
  @Nullable
  @ColumnInfo(
      name = "mandal_name"
  )
  private String mandalName;
  @Nullable
  @ColumnInfo(
      name = "district_name"
  )
  private String districtName;
  @Nullable
  @ColumnInfo(
      name = "state_name"
  )
  private String stateName;
  /**
   * Kept as text exactly as the caller formats it, so ordering rows by this column would sort by
   * string, not by instant.
   */
  @Nullable
  @ColumnInfo(
      name = "time"
  )
  private String time;
  /**
   * Data_Values.getLatLngFromString parses this back with the default locale, so text written
   * under one locale and read under another may not parse.
   */
  @Nullable
  @ColumnInfo(
      name = "lat_lng"
  )
  private String latLng;
  /**
   * The column name differs from the field name, so queries must use other_info.
   */
  @Nullable
  @ColumnInfo(
      name = "other_info"
  )
  private String info;

  /**
   * 0 means unset; Room assigns the next id on insert.
   */
  @PrimaryKey(
      autoGenerate = true
  )
  @ColumnInfo(
      name = "uid"
  )
  private int uid;

  /**
   * uid is not set here, so it stays 0 and the insert lets Room assign the next id.
   */
  public History(@Nullable String villageName, @Nullable String mandalName, @Nullable String districtName, @Nullable String stateName, @Nullable String time, @Nullable String latLng, @Nullable String info) {
    super();
    this.villageName = villageName;
    this.mandalName = mandalName;
    this.districtName = districtName;
    this.stateName = stateName;
    this.time = time;
    this.latLng = latLng;
    this.info = info;
  }

  /**
   * Used by Room. All text fields start as empty strings, not null.
   */
  public History() {
    this("", "", "", "", "", "", "");
  }

  @Nullable
  public final String getVillageName() {
    return this.villageName;
  }

  public final void setVillageName(@Nullable String villageName) {
    this.villageName = villageName;
  }

  @Nullable
  public final String getMandalName() {
    return this.mandalName;
  }

  public final void setMandalName(@Nullable String mandalName) {
    this.mandalName = mandalName;
  }

  @Nullable
  public final String getDistrictName() {
    return this.districtName;
  }

  public final void setDistrictName(@Nullable String districtName) {
    this.districtName = districtName;
  }

  @Nullable
  public final String getStateName() {
    return this.stateName;
  }

  public final void setStateName(@Nullable String stateName) {
    this.stateName = stateName;
  }

  @Nullable
  public final String getTime() {
    return this.time;
  }

  public final void setTime(@Nullable String time) {
    this.time = time;
  }

  @Nullable
  public final String getLatLng() {
    return this.latLng;
  }

  public final void setLatLng(@Nullable String latLng) {
    this.latLng = latLng;
  }

  @Nullable
  public final String getInfo() {
    return this.info;
  }

  public final void setInfo(@Nullable String info) {
    this.info = info;
  }

  public final int getUid() {
    return this.uid;
  }

  /**
   * Room uses this to fill in the stored id when it reads a row; callers that set a non-zero id
   * before inserting choose the key themselves.
   */
  public final void setUid(int uid) {
    this.uid = uid;
  }
}
