// Stand-in for com.mobandme.android.transformer (not served by any registry): base of a value parser from type T1 to type T2.
package com.mobandme.android.transformer.parser;

/**
 * 把 T1 类型的值转换成 T2 类型，子类实现 onParse。
 */
public abstract class AbstractParser<T1, T2> {

    protected abstract T2 onParse(T1 value);
}
