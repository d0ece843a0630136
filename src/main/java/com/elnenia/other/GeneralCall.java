package com.elnenia.other;

/**
 * @param <T> 输入参数类型
 * @param <S> 返回值类型
 */
public interface GeneralCall<S, T> {
    /**
     * The first type parameter S is the return type, and T is the argument.
     */
    S call(T t);
}
