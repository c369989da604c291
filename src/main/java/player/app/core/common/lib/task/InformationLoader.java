package player.app.core.common.lib.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.text.HtmlCompat;

import jp.gr.java_conf.gibsonnishi.agfanplayer.App;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit.InformationEntity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.StatusEvent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.InformationUseCase;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Fetches what is on air for the older Java classes through the app's InformationUseCase (which
 * refetches every five minutes) and hands each result to the callback on the main thread. A
 * failed fetch comes as information with no text; its title and message are the alternate text.
 */
public class InformationLoader {
    private final InformationUseCase informationUseCase;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback callback;
    private CoroutineScope scope;

    public InformationLoader(Context context, Callback callback) {
        this.informationUseCase = App.get(context).getInformationUseCase();
        this.callback = callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Starts fetching after the delay in ms. */
    public void start(long delay) {
        stop();
        handler.postDelayed(() -> {
            scope = CoroutineScopeKt.MainScope();
            informationUseCase.startFetchInformationLaunch(scope, "InformationLoader", entity -> {
                handler.post(() -> post(entity));
                return Unit.INSTANCE;
            });
        }, delay);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
            scope = null;
        }
    }

    private void post(InformationEntity entity) {
        if (callback != null) {
            callback.onStatus(new StatusEvent(!entity.getText().isEmpty(),
                    HtmlCompat.fromHtml(entity.getProgramName() + "<br>" + entity.getPersonality() + "<br>" + entity.getText(), HtmlCompat.FROM_HTML_MODE_LEGACY),
                    entity.getProgramName() + "\n" + entity.getPersonality()));
        }
    }

    public interface Callback {
        void onMessage(String message, Exception e);

        void onStatus(StatusEvent event);
    }
}
