/*
 * Maps the JMetro 8 style by name onto the JMetro 11 style, and hands each applyTheme call to
 * setScene or setParent on the JMetro 11 object.
 */
package jfxtras.styles.jmetro8;

import javafx.scene.Parent;
import javafx.scene.Scene;

/**
 * Stand-in for the JavaFX 8 JMetro API that this project imports: only the members it calls,
 * handing on to JMetro 11 (org.jfxtras:jmetro, package jfxtras.styles.jmetro). The served JMetro 8
 * jars skin controls with classes that JavaFX 21 no longer has, so their windows stay black.
 */
public class JMetro {

    public enum Style {
        LIGHT, DARK
    }

    private final jfxtras.styles.jmetro.JMetro jMetro;

    public JMetro(Style style) {
        // valueOf needs a JMetro 11 constant with the same name, and it throws
        // IllegalArgumentException if there is none.
        jMetro = new jfxtras.styles.jmetro.JMetro(jfxtras.styles.jmetro.Style.valueOf(style.name()));
    }

    public void applyTheme(Scene scene) {
        jMetro.setScene(scene);
    }

    public void applyTheme(Parent parent) {
        jMetro.setParent(parent);
    }
}
