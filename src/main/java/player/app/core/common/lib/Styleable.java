package player.app.core.common.lib;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

/**
 * Styled attributes of the older Java views (declared in values/legacy_player.xml).
 */
public final class Styleable {
    /** 0: button size. */
    public static final int[] HudButtonView = R.styleable.HudButtonView;
    /** 0: text, 1: text colour, 2: text size. */
    public static final int[] InformationView = R.styleable.InformationView;
}
