/*
 * Opens BrowserActivity through its own browseIntent, started from a plain caller activity, then
 * reads Robolectric's WebView shadow. It checks that the page passed in the intent is what the
 * WebView loaded, and that the refresh button reloads that same view.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser

import android.app.Activity
import android.webkit.WebView
import jp.gr.java_conf.gibsonnishi.agfanplayer.App
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.Station
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
// The sandbox of StartAppTest, so the station stand-in that station.host names is this sandbox's one.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowserActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun loadsTheStationPageAndRefreshReloadsIt() {
        // The page is built on Station.host, so the URL it expects follows whatever host this
        // sandbox's Station names.
        val page = Station.host + "/qr/agdailyprogram/"
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, BrowserActivity.browseIntent(caller, page))
            .setup().get()
        val webView = shadowOf(browser.findViewById<WebView>(R.id.webView))
        assertEquals(page, webView.lastLoadedUrl)

        // performClick runs the click handler at once, so the counter can be read on the next
        // line. A count of exactly 1 also shows that the first load went through loadUrl and not
        // reload.
        browser.findViewById<android.view.View>(R.id.buttonRefresh).performClick()
        assertEquals(1, webView.reloadInvocations)
    }
}
