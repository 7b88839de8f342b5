package com.sytetor.oneallvillagemaps.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.maps.model.LatLng;
import com.sytetor.oneallvillagemaps.model.db.AppDatabase;
import com.sytetor.oneallvillagemaps.model.db.VillageDao;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Fixed lists the screens offer as suggestions, and small helpers they share.
 */
public class Data_Values {

    /**
     * Cities for the STD code lookup, in lower case because the lookup lower-cases what is typed.
     * stdcodes holds the code of the city at the same index, without its leading 0.
     */
    public static final String[] citynames = {"delhi", "mumbai", "kolkata", "chennai", "bengaluru",
            "hyderabad", "ahmedabad", "pune", "jaipur", "lucknow", "kanpur", "nagpur", "indore",
            "bhopal", "patna", "surat", "vadodara", "rajkot", "ludhiana", "amritsar", "chandigarh",
            "agra", "varanasi", "nashik", "srinagar", "jammu", "shimla", "dehradun", "raipur",
            "ranchi", "guwahati", "bhubaneswar", "coimbatore", "madurai", "thiruvananthapuram",
            "kochi", "mysuru", "visakhapatnam", "vijayawada", "guntur", "nellore", "tirupati",
            "kurnool", "kakinada", "rajahmundry", "warangal", "karimnagar", "nizamabad", "khammam",
            "panaji"};
    public static final int[] stdcodes = {11, 22, 33, 44, 80,
            40, 79, 20, 141, 522, 512, 712, 731,
            755, 612, 261, 265, 281, 161, 183, 172,
            562, 542, 253, 194, 191, 177, 135, 771,
            651, 361, 674, 422, 452, 471,
            484, 821, 891, 866, 863, 861, 877,
            8518, 884, 883, 870, 878, 8462, 8742,
            832};

    private static final List<String> states = Arrays.asList("Andhra Pradesh", "Arunachal Pradesh",
            "Assam", "Bihar", "Chhattisgarh", "Goa", "Gujarat", "Haryana", "Himachal Pradesh",
            "Jharkhand", "Karnataka", "Kerala", "Madhya Pradesh", "Maharashtra", "Manipur",
            "Meghalaya", "Mizoram", "Nagaland", "Odisha", "Punjab", "Rajasthan", "Sikkim",
            "Tamil Nadu", "Telangana", "Tripura", "Uttar Pradesh", "Uttarakhand", "West Bengal",
            "Andaman and Nicobar Islands", "Chandigarh",
            "Dadra and Nagar Haveli and Daman and Diu", "Delhi", "Jammu and Kashmir", "Ladakh",
            "Lakshadweep", "Puducherry");

    private static VillageDao villageDao;

    /**
     * India's states and union territories.
     */
    public static List<String> getState() {
        return states;
    }

    /**
     * The names of all countries in the default locale, sorted, as the screens' geocoders name
     * them (e.g. "India", or "Indien" in German).
     */
    public static List<String> getCountries() {
        List<String> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries())
            countries.add(new Locale("", code).getDisplayCountry());
        countries.sort(null);
        return countries;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) view = new View(activity);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Builds the one database the app shares. The application calls it once when it starts.
     */
    public static void initDatabase(Context context) {
        villageDao = AppDatabase.getDatabaseInstance(context).villageDao();
    }

    public static VillageDao getVillageDao() {
        return villageDao;
    }

    /**
     * Reads the "Lat:a, Lng:b" text that Activity_SearchRes stores, with the numbers written by its
     * DecimalFormat("#.##") in the default locale (so "Lat:17,35, Lng:78,82" in German).
     */
    public static LatLng getLatLngFromString(String latLng) throws ParseException {
        String[] parts = latLng.replace("Lat:", "").split(", Lng:");
        DecimalFormat format = new DecimalFormat("#.##");
        return new LatLng(format.parse(parts[0]).doubleValue(), format.parse(parts[1]).doubleValue());
    }
}
