package com.brivonia.meditation;

/**
 * data 资源的 id
 */
public final class DataResIds {

    /**
     * Compile-time constant that readers inline, so changing it means recompiling them.
     */
    public static final int data = 2131755008;

}
