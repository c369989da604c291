package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.program;

import java.io.Serializable;

/**
 * The older main screen's programme timetable. The timetable itself is the Kotlin ProgramActivity
 * now (ErrorLogger.FragmentDialogBuilder.showProgram opens it); this keeps the event the older
 * screen listens for when the week could not be loaded.
 */
public class ProgramDialogFragment {

    public static class WeekErrorEvent implements Serializable {
        public enum Type {
            Non, Error
        }

        private Type type = Type.Non;

        public Type getType() {
            return type;
        }
    }
}
