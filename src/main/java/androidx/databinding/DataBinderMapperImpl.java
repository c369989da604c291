package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: it hands each layout to the app's mapper
 * (jp.gr.java_conf.gibsonnishi.agfanplayer.DataBinderMapperImpl), which collects its library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.gr.java_conf.gibsonnishi.agfanplayer.DataBinderMapperImpl());
  }
}
