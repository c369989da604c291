package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started when the app's task is removed on API 19, so the task and its service are kept: it
 * finishes at once.
 */
public class KeepTaskActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
