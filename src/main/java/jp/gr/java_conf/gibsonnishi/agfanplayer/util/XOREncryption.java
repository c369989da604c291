/*
 * Declares a public class that defines no fields or methods.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.util;

public class XOREncryption {
}
