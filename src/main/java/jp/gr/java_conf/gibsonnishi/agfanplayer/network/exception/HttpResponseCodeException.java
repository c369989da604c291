/*
 * Empty IOException subtype that callers can catch separately from other I/O failures.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.network.exception;

import java.io.IOException;

public class HttpResponseCodeException extends IOException {
}
