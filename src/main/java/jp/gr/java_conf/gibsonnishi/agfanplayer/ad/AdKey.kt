/*
 * Holds the ad unit id strings for the finish banner and finish rectangle banner.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ad

object AdKey {
  val AD_UNIT_ID_FINISH_BANNER = "ca-app-pub-0000000000000000/0000000001"
  val AD_UNIT_ID_FINISH_BANNER_RECTANGLE = "ca-app-pub-0000000000000000/0000000002"
}
