package lib.app.core.common.base.ui;

import android.content.Context;
import android.content.SharedPreferences;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.conf.ConfigurationBuilder;

/**
 * Twitter login of the older Java screens: the one twitter4j client and the access token stored
 * after the OAuth login (TwitterOAuthActivity). The app's consumer key and secret are read from
 * twitter4j's own settings (system properties twitter4j.oauth.consumerKey/consumerSecret); the app
 * sets none, so they are empty and Twitter refuses the calls.
 */
public class TwitterSessionManager {
    private static final TwitterSessionManager INSTANCE = new TwitterSessionManager();
    private Twitter twitter;

    public static TwitterSessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized Twitter getTwitter() {
        if (twitter == null) {
            twitter = new TwitterFactory(new ConfigurationBuilder()
                    .setOAuthConsumerKey(System.getProperty("twitter4j.oauth.consumerKey", ""))
                    .setOAuthConsumerSecret(System.getProperty("twitter4j.oauth.consumerSecret", ""))
                    .build()).getInstance();
        }
        return twitter;
    }

    /** The client with the stored access token (none when not logged in). */
    public Twitter getTwitter(Context context) {
        Twitter twitter = getTwitter();
        twitter.setOAuthAccessToken(getAccessToken(context));
        return twitter;
    }

    public boolean isLoggedIn(Context context) {
        return getAccessToken(context) != null;
    }

    public void storeAccessToken(Context context, AccessToken accessToken) {
        prefs(context).edit().putString("token", accessToken.getToken())
                .putString("token_secret", accessToken.getTokenSecret()).apply();
        getTwitter().setOAuthAccessToken(accessToken);
    }

    private AccessToken getAccessToken(Context context) {
        String token = prefs(context).getString("token", null);
        String secret = prefs(context).getString("token_secret", null);
        return token == null || secret == null ? null : new AccessToken(token, secret);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("twitter_session", Context.MODE_PRIVATE);
    }
}
