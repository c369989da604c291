package jp.gr.java_conf.gibsonnishi.runtimepermissionlibrary

/**
 * The constructor is internal, so only this module can create an instance; all four strings are
 * private.
 */
data class PermissionRational internal constructor(private val title: String, private val message: String, private val positive: String, private val negative: String) {

    companion object {
        class Builder
    }

}
