package jp.gr.java_conf.gibsonnishi.flux

import androidx.lifecycle.ViewModel

/**
 * 一度生成されたオブジェクトは、（ビューが再生成されても、アプリ画面が回転しても）ViewModelスコープが破棄されるまで保持される。
 */
abstract class Store : ViewModel()
