package jp.gr.java_conf.gibsonnishi.agfanplayer.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Settings of the older Java dialogs, kept in SharedPreferences. 0 (the first radio button) is the
 * default of each.
 */
public class AppPreferences2 {
    private final SharedPreferences prefs;

    public AppPreferences2(Context context) {
        prefs = context.getSharedPreferences("app_preferences2", Context.MODE_PRIVATE);
    }

    public int getProvideMode() {
        return prefs.getInt("provide_mode", 0);
    }

    public void setProvideMode(int mode) {
        prefs.edit().putInt("provide_mode", mode).apply();
    }

    public int getResolution() {
        return prefs.getInt("resolution", 0);
    }

    public void setResolution(int resolution) {
        prefs.edit().putInt("resolution", resolution).apply();
    }

    public boolean isAdFree() {
        return prefs.getBoolean("ad_free", false);
    }

    /** 1 when the terms were agreed, 0 when refused. */
    public void setAgreementResult(int result) {
        prefs.edit().putInt("agreement_result", result).apply();
    }

    /** The hashtags, one per line; empty until first saved. */
    public String[] getHashTags() {
        String tags = prefs.getString("hash_tags", "");
        return tags.isEmpty() ? new String[0] : tags.split("\n");
    }

    public void setHashTags(String[] hashTags) {
        prefs.edit().putString("hash_tags", TextUtils.join("\n", hashTags)).apply();
    }

    public int getHashTagPosition() {
        return prefs.getInt("hash_tag_position", 0);
    }

    public void setHashTagPosition(int position) {
        prefs.edit().putInt("hash_tag_position", position).apply();
    }

    /** Preference layout version, raised by the older main screen's one-off migration. */
    public int getMigrationVersion() {
        return prefs.getInt("migration_version", 0);
    }

    public void setMigrationVersion(int version) {
        prefs.edit().putInt("migration_version", version).apply();
    }

    public void setPlayerMode(int mode) {
        prefs.edit().putInt("player_mode", mode).apply();
    }

    public void setStartupFlag(boolean startup) {
        prefs.edit().putBoolean("startup_flag", startup).apply();
    }

    /** 0 until the first-run setup is done; 1 plays on in the background when the screen is left. */
    public int getPlayMode() {
        return prefs.getInt("play_mode", 0);
    }

    public void setPlayMode(int mode) {
        prefs.edit().putInt("play_mode", mode).apply();
    }

    /** The app version the user chose to skip (0 none). */
    public int getSkippedVersion() {
        return prefs.getInt("skipped_version", 0);
    }

    /** 1 when the off timer shows its notice on stopping playback, 0 when not. */
    public int getOffTimerOption() {
        return prefs.getInt("off_timer_option", 0);
    }

    public void setOffTimerOption(int option) {
        prefs.edit().putInt("off_timer_option", option).apply();
    }

    /** 1 when retweets are left out of the Twitter timeline, else 0. */
    public int getOptOutRetweet() {
        return prefs.getInt("opt_out_retweet", 0);
    }

    public void setOptOutRetweet(int optOutRetweet) {
        prefs.edit().putInt("opt_out_retweet", optOutRetweet).apply();
    }

    /** The tweet texts kept to start a tweet with, one per line; empty until saved. */
    public String[] getPresetTexts() {
        String texts = prefs.getString("preset_texts", "");
        return texts.isEmpty() ? new String[0] : texts.split("\n");
    }

    /** Index of the chosen preset text. */
    public int getSelectedIndex() {
        return prefs.getInt("selected_index", 0);
    }
}
