/*
 * Holds a labelled timer with a path, a time value and an on/off state, and carries it across
 * Android Parcels. The enabled state lives in a one-element boolean array so that it can go
 * through Parcel's boolean-array methods. The private Parcel constructor reads the fields back in
 * the same order that writeToParcel writes them.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class TimerEntity implements Parcelable {
    private String label;
    private String path;
    private long time;
    /**
     * Sized one so that readBooleanArray in the Parcel constructor fills an existing array of the
     * same length as the one writeToParcel wrote.
     */
    private boolean[] flags = new boolean[1];

    public String getPath() {
        return path;
    }


    public long getTime() {
        return time;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return flags[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(path);
        dest.writeLong(time);
        dest.writeBooleanArray(this.flags);
    }

    public static final Parcelable.Creator<TimerEntity> CREATOR
            = new Parcelable.Creator<TimerEntity>() {
        @Override
        public TimerEntity createFromParcel(Parcel in) {
            return new TimerEntity(in);
        }

        @Override
        public TimerEntity[] newArray(int size) {
            return new TimerEntity[size];
        }
    };

    public TimerEntity(String label, String path, long time){
        // Timers built without an explicit state start disabled.
        this(label, path, time, false);
    }

    public TimerEntity(String label, String path, long time, boolean isEnabled){
        this.label = label;
        this.path = path;
        this.time = time;
        flags[0] = isEnabled;
    }

    private TimerEntity(Parcel in) {
        label = in.readString();
        path = in.readString();
        time = in.readLong();
        in.readBooleanArray(flags);
    }

}
