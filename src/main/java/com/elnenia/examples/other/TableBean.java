/*
 * An immutable row with an int id, a name, and an age held as text, all set by the constructor and
 * read through getters.
 */
package com.elnenia.examples.other;

/**
 * A row of TableTest2.
 */
public class TableBean {
    private int id;
    private String name;
    private String age;

    public TableBean(int id, String name, String age) {
        this.id = id;
        this.name = name;
        this.age = age;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }
}
