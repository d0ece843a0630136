/*
 * Exposes an id and a string through getters, with no setters or constructor arguments.
 */
package com.elnenia.examples.pure_jfx_tests;

/**
 * A row of LookAndFeelTest's table.
 */
public class TestBean {
    private int id;
    private String string;

    public int getId() {
        return id;
    }

    public String getString() {
        return string;
    }
}
