package com.sytetor.oneallvillagemaps.model.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity
public final class Village {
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
  @Nullable
  @ColumnInfo(
      name = "other_info"
  )
  private String info;
  @Nullable
  @ColumnInfo(
      name = "lat_lng"
  )
  private String latLng;

  /**
   * component1 to component6 return the fields in the same order as the parameters of the
   * six-argument constructor.
   */
  @Nullable
  public final String component1() {
    return this.villageName;
  }

  @Nullable
  public final String component2() {
    return this.mandalName;
  }

  @Nullable
  public final String component3() {
    return this.districtName;
  }

  @Nullable
  public final String component4() {
    return this.stateName;
  }

  @Nullable
  public final String component5() {
    return this.info;
  }

  @Nullable
  public final String component6() {
    return this.latLng;
  }

  /**
   * The copy is built with the six-argument constructor, so its uid is 0 whatever this object's
   * uid is; inserting it therefore gets a freshly generated uid.
   */
  @NonNull
  public final Village copy(@Nullable String villageName, @Nullable String mandalName, @Nullable String districtName, @Nullable String stateName, @Nullable String info, @Nullable String latLng) {
    return new Village(villageName, mandalName, districtName, stateName, info, latLng);
  }

  public boolean equals(@Nullable Object o) {
    if (this != o) {
      if (o instanceof Village) {
        Village other = (Village)o;
        if (Objects.equals(this.villageName, other.villageName) && Objects.equals(this.mandalName, other.mandalName) && Objects.equals(this.districtName, other.districtName) && Objects.equals(this.stateName, other.stateName) && Objects.equals(this.info, other.info) && Objects.equals(this.latLng, other.latLng)) {
          return true;
        }
      }
      return false;
    } else {
      return true;
    }
  }

  /**
   * Folds the fields in constructor order with multiplier 31, a null field counting as 0; for
   * example, all six null gives 0, and only latLng set to "x" gives "x".hashCode(), which is 120.
   */
  public int hashCode() {
    int result = ((this.villageName != null ? this.villageName.hashCode() : 0) * 31 + (this.mandalName != null ? this.mandalName.hashCode() : 0)) * 31 + (this.districtName != null ? this.districtName.hashCode() : 0);
    result = (result * 31 + (this.stateName != null ? this.stateName.hashCode() : 0)) * 31 + (this.info != null ? this.info.hashCode() : 0);
    return result * 31 + (this.latLng != null ? this.latLng.hashCode() : 0);
  }

  @NonNull
  public String toString() {
    return "Village(villageName=" + this.villageName + ", mandalName=" + this.mandalName + ", districtName=" + this.districtName + ", stateName=" + this.stateName + ", info=" + this.info + ", latLng=" + this.latLng + ")";
  }

  public Village(@Nullable String villageName, @Nullable String mandalName, @Nullable String districtName, @Nullable String stateName, @Nullable String info, @Nullable String latLng) {
    super();
    this.villageName = villageName;
    this.mandalName = mandalName;
    this.districtName = districtName;
    this.stateName = stateName;
    this.info = info;
    this.latLng = latLng;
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
  public final String getInfo() {
    return this.info;
  }

  public final void setInfo(@Nullable String info) {
    this.info = info;
  }

  @Nullable
  public final String getLatLng() {
    return this.latLng;
  }

  public final void setLatLng(@Nullable String latLng) {
    this.latLng = latLng;
  }

  /**
   * Every text field starts as the empty string instead of null, and uid stays 0, which an
   * autoGenerate key treats as unset on insert.
   */
  public Village() {
    this("", "", "", "", "", "");
  }

  @PrimaryKey(
      autoGenerate = true
  )
  @ColumnInfo(
      name = "uid"
  )
  private int uid;

  public final int getUid() {
    return this.uid;
  }

  public final void setUid(int uid) {
    this.uid = uid;
  }

  /**
   * Starts from the no-argument constructor, so latLng, which has no parameter here, keeps the
   * empty string.
   */
  public Village(int uid, @Nullable String villageName, @Nullable String mandalName, @Nullable String districtName, @Nullable String stateName, @Nullable String info) {
    this();
    this.villageName = villageName;
    this.mandalName = mandalName;
    this.districtName = districtName;
    this.stateName = stateName;
    this.info = info;
    this.uid = uid;
  }
}
