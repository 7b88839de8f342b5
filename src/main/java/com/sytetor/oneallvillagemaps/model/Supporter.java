/*
 * Gathers app-wide helpers behind static methods that forward to one shared Companion instance,
 * plus a static state string that both the outer class and Companion read and write directly, so a
 * value set through either is seen by the other. The helpers read a text asset into a string, look
 * up a drawable id by name and compare two names with spaces removed.
 */
package com.sytetor.oneallvillagemaps.model;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class Supporter {

  @NonNull
  public static String state = "";

  @NonNull
  public static final Companion Companion = new Companion();

  public static final String asset2JSON(String file, Context context) {
    return Companion.asset2JSON(file, context);
  }

  public static final boolean compare(String a, String b) {
    return Companion.compare(a, b);
  }

  public static final int getDrawableByName(String resourceName, Context context) {
    return Companion.getDrawableByName(resourceName, context);
  }

  public static final String getState() {
    return state;
  }

  public static final void setState(@NonNull String state) {
    Supporter.state = state;
  }

  public static final class Companion {
    private Companion() {
    }

    public final String getState() {
      return Supporter.state;
    }

    public final void setState(@NonNull String state) {
      Supporter.state = state;
    }

    /**
     * Reads the asset with one read sized by available() and decodes it as UTF-8; any failure,
     * such as a missing file, is printed and yields an empty string instead of an exception.
     */
    public final String asset2JSON(String file, Context context) {
      String json;
      try {
        InputStream inputStream = context.getAssets().open(file);
        byte[] buffer = new byte[inputStream.available()];
        inputStream.read(buffer);
        inputStream.close();
        json = new String(buffer, StandardCharsets.UTF_8);
      } catch (Exception exception) {
        exception.printStackTrace();
        json = "";
      }

      return json;
    }

    /**
     * getIdentifier returns 0 when no drawable has that name; 898989 comes back only if the lookup
     * itself throws.
     */
    public final int getDrawableByName(String resourceName, Context context) {
      try {
        return context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
      } catch (Exception exception) {
        exception.printStackTrace();
        return 898989;
      }
    }

    // Compares the two names ignoring spaces
    public final boolean compare(String a, String b) {
      Log.d("Supporter", a + " - " + b );
      // Only the space character is removed, so "Ab Cd" and "AbCd" compare equal while a tab still
      // counts; a null a or b throws here.
      String strippedA = a.replaceAll(" ", "");
      String strippedB = b.replaceAll(" ", "");
      boolean areSame = strippedB.equals(strippedA);
      Log.i("21062", String.valueOf(areSame));
      return areSame;
    }
  }
}
