/*
 * Gathers fixed values for event handling. It holds the text charset name, the JSON keys and
 * values of event records, retry counts and waits, HTTP method names, and the preference file name
 * with the keys under which event retry, idfa and userAgent data are kept.
 */
package jp.tjkapp.adfurikunsdk.moviereward

object GlossomAdsConfig {
    /**
     * Given as a charset name string rather than a Charset object.
     */
    const val ENCODE_CHARSET = "UTF-8"
    /**
     * The numeric settings have no unit in their names, so the code that reads them decides their
     * scale; EVENT_MAX_RETRY_COUNT is 5.
     */
    const val EVENT_DEFAULT_RETRY_SLEEP = 30
    /**
     * Event field names; changing any value changes the field name wherever that key is written or
     * read.
     */
    const val EVENT_KEY_EVENT = "event"
    const val EVENT_KEY_EXT = "ext"
    const val EVENT_KEY_FAILED_EVENT_COUNT = "failed_event_count"
    const val EVENT_KEY_FAILED_TIME = "failed_time"
    const val EVENT_KEY_ID = "id"
    const val EVENT_KEY_INCREMENT_COUNT = "increment_count"
    const val EVENT_KEY_INFORMATION = "information"
    const val EVENT_KEY_INFORMATION_TYPE = "information_type"
    const val EVENT_KEY_KEY = "key"
    const val EVENT_KEY_LAST_ERROR_REASON = "last_error_reason"
    const val EVENT_KEY_LAST_EVENT_ID = "last_event_id"
    const val EVENT_KEY_LAST_EVENT_TYPE = "last_event_type"
    const val EVENT_KEY_LAST_FAILED_EVENT_ID = "last_failed_event_id"
    const val EVENT_KEY_LAST_FAILED_EVENT_TYPE = "last_failed_event_type"
    const val EVENT_KEY_LAST_LATENCY = "last_latency"
    const val EVENT_KEY_RESEND_EVENT_COUNT = "resend_event_count"
    const val EVENT_KEY_RESEND_INTERVAL = "resend_interval"
    const val EVENT_KEY_RETRY_COUNT = "retry_count"
    const val EVENT_KEY_RUNTIME = "runtime"
    const val EVENT_KEY_SDK_TIME = "sdk_time"
    const val EVENT_KEY_SDK_TIME_MS = "sdk_time_ms"
    const val EVENT_KEY_STATISTICS = "statistics"
    const val EVENT_KEY_STATUS = "status"
    const val EVENT_KEY_TYPE = "type"
    const val EVENT_KEY_VALUE = "value"
    const val EVENT_MAX_RETRY_COUNT = 5
    const val EVENT_VALUE_INFO = "info"
    const val EVENT_VALUE_RESEND_EVENT = "resend_event"
    /**
     * HTTP verbs as upper-case method names.
     */
    const val HTTP_METHOD_DELETE = "DELETE"
    const val HTTP_METHOD_GET = "GET"
    const val HTTP_METHOD_POST = "POST"
    const val HTTP_METHOD_PUT = "PUT"
    const val IDFA_RETRY_INTERVAL = 60000
    const val OS_NAME = "Android"
    /**
     * Preference keys; renaming one leaves earlier saved values under the old key, out of reach.
     */
    const val PREFKEY_EVENT_IS_TIMEOUT = "is_timeout"
    const val PREFKEY_EVENT_RESPONSE_CODE = "response_code"
    const val PREFKEY_EVENT_RETRY = "eventRetry"
    const val PREFKEY_IDFA = "idfa"
    const val PREFKEY_IDFA_LIMIT_TRACKING = "idfa_limit"
    const val PREFKEY_IDFA_UPDATE_TIME = "idfa_time"
    const val PREFKEY_USERAGENT = "userAgent"
    /**
     * Preference file name; changing it has the same effect as renaming every key above.
     */
    const val PREF_NAME = "GlossomAdsLibrary"
}
