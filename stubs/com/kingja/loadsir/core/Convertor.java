// Stand-in for LoadSir's Convertor, which the Maven registry does not serve: maps a result to the state page to show.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public interface Convertor<T> {

    Class<? extends Callback> map(T t);
}
