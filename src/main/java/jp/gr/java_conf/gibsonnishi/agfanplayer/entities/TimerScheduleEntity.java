/*
 * Mutable schedule record with a title, a millisecond time, an hour and minute, a repeat count,
 * content text, two int flags and an id, passed between components as a Parcelable. Callers build
 * it from a title and time, then fill in the other values through setters. The Parcel constructor
 * reads back only the six values that writeToParcel writes, in the same order. An object rebuilt
 * from a Parcel therefore starts with showDialog and playTone at 0 and id null.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class TimerScheduleEntity implements Parcelable {
    /**
     * Title and content default to the empty string. Content stays non-null until setContent is
     * called, while title is replaced by whatever the constructor receives, null included.
     */
    private String title = "";
    private long timeMillis;
    private int hour;
    private int minute;
    private int repeatCount;
    private String content = "";
    /** Flags of OnTimerDialogFragment (1 on, 0 off) and its id; not written to the Parcel. */
    private int showDialog;
    private int playTone;
    private String id;

    public int getMinute() {
        return minute;
    }

    public int getHour() {
        return hour;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public String getTitle() {
        return title;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public String getContent() {
        return content;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getShowDialog() {
        return showDialog;
    }

    public void setShowDialog(int showDialog) {
        this.showDialog = showDialog;
    }

    public int getPlayTone() {
        return playTone;
    }

    public void setPlayTone(int playTone) {
        this.playTone = playTone;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the private Parcel constructor exactly, because Parcel values are
        // read back by position. A new field has to be added at the same place in both methods.
        dest.writeString(title);
        dest.writeLong(timeMillis);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(repeatCount);
        dest.writeString(content);
    }

    public static final Parcelable.Creator<TimerScheduleEntity> CREATOR
            = new Parcelable.Creator<TimerScheduleEntity>() {
        @Override
        public TimerScheduleEntity createFromParcel(Parcel in) {
            return new TimerScheduleEntity(in);
        }

        @Override
        public TimerScheduleEntity[] newArray(int size) {
            return new TimerScheduleEntity[size];
        }
    };

    /**
     * Hour, minute and repeat count start at zero and are set later through setters. Nothing here
     * keeps timeMillis consistent with hour and minute.
     */
    public TimerScheduleEntity(String title, long timeMillis) {
        this.title = title;
        this.timeMillis = timeMillis;
        hour = 0;
        minute = 0;
        repeatCount = 0;
    }

    /**
     * Mirrors writeToParcel. showDialog, playTone and id keep their Java defaults here.
     */
    private TimerScheduleEntity(Parcel in) {
        title = in.readString();
        timeMillis = in.readLong();
        hour = in.readInt();
        minute = in.readInt();
        repeatCount = in.readInt();
        content = in.readString();
    }

}
