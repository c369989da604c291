/*
 * Turns terms-of-use screen events into actions on TermsOfUseDispatcher and performs the screen's
 * side effects. Scroll, agree and decline calls dispatch TermsRead or Finish. Agree and decline
 * first write the initial-activation flag through AppStateRepository inside actionCreatorScope.
 * The fallback error page is read from assets and dispatched as ErrorMessage.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse

import android.content.Intent
import android.content.res.AssetManager
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import java.io.BufferedReader
import java.io.InputStreamReader

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.AppStateRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.boot.BootActivity
import jp.gr.java_conf.gibsonnishi.flux.ActionCreator
import jp.gr.java_conf.gibsonnishi.flux.launchBy
import jp.gr.java_conf.gibsonnishi.logger.Logger

class TermsOfUseActionCreator(
    private val dispatcher: TermsOfUseDispatcher,
    private val appStateRepository: AppStateRepository,
) : ActionCreator() {

    fun showOpenAppStoreUrl(activity: AppCompatActivity, uri: Uri) {
        try {
            // Only links whose host is play.google.com are opened, and any other URI is ignored. A
            // failure to start the activity is logged, not thrown.
            if ("play.google.com" == uri.host) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    fun fetchWebViewErrorMessage(htmlFileName: String, assetManager: AssetManager) {
        assetManager.open(htmlFileName).use { inputStream ->
            BufferedReader(InputStreamReader(inputStream)).use { reader ->
                val html = StringBuilder()
                // Lines are joined without separators, so the asset file's line breaks are dropped
                // from the dispatched HTML.
                var line = reader.readLine()
                while (line != null) {
                    html.append(line)
                    line = reader.readLine()
                }
                dispatcher.dispatch(TermsOfUseAction.ErrorMessage(html.toString()))
            }
        }
    }

    fun scrollState(isRead: Boolean) {
        dispatcher.dispatch(TermsOfUseAction.TermsRead(isRead))
    }

    fun initialized() {
        launchBy(actionCreatorScope) {
            // Finish is dispatched only after this call returns, so the flag is written before the
            // activity reacts to Finish.
            appStateRepository.updateInitialActivation(true)
            dispatcher.dispatch(TermsOfUseAction.Finish(true))
        }
    }

    fun decline() {
        launchBy(actionCreatorScope) {
            appStateRepository.updateInitialActivation(false)
            dispatcher.dispatch(TermsOfUseAction.Finish(false))
        }
    }

    fun showMainActivity(activity: AppCompatActivity) {
        try {
            activity.startActivity(BootActivity.intent(activity))
        } catch (e: Exception) {
            Logger.e(e)
        }
    }
}
