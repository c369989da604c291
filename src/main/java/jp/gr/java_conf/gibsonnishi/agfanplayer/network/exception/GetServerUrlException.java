/*
 * Marker subtype of IOException with no fields or constructors beyond the default, letting callers
 * catch it apart from other I/O errors.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.network.exception;

import java.io.IOException;

public class GetServerUrlException extends IOException {
}
