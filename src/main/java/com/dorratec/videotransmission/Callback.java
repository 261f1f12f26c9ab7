/*
 * Generic single-method callback that receives one value of type T.
 */
package com.dorratec.videotransmission;

public interface Callback<T> {
  void call(T t);

}
