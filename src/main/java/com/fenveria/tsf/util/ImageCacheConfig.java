/*
 * Image-cache settings fixed at class load: an int size and a Lazy from LazyValueFactory kind 25,
 * which is built on first access. For example, a 256 MB heap limit gives 262144 KB, so cacheSize
 * is 32768.
 */
package com.fenveria.tsf.util;

import com.fenveria.tsf.imuse.ui.LazyValueFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ImageCacheConfig {
    public static final int cacheSize;
    public static final Lazy cacheLazy;

      static{
          // 取最大可用記憶體（以 KB 計）的 1/8 作為快取大小
          cacheSize = (int)(Runtime.getRuntime().maxMemory() / (long)1024)/ 8;
          cacheLazy = LazyKt.lazy(new LazyValueFactory(25));
      }

}
