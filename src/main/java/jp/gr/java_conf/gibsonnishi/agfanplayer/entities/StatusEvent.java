package jp.gr.java_conf.gibsonnishi.agfanplayer.entities;

/**
 * What is on air, for the older Java classes: the text when the information is available, or the
 * text to show instead (e.g. an error message).
 */
public class StatusEvent {
    private final boolean available;
    private final CharSequence text;
    private final CharSequence alternateText;

    public StatusEvent(boolean available, CharSequence text, CharSequence alternateText) {
        this.available = available;
        this.text = text;
        this.alternateText = alternateText;
    }

    public boolean isAvailable() {
        return available;
    }

    public CharSequence getText() {
        return text;
    }

    public CharSequence getAlternateText() {
        return alternateText;
    }
}
