/*
 * Describes one demo entry by its sample pane, its source-file name and its comment pane, and
 * labels it with its simple class name.
 */
package com.elnenia.examples.controlfx;

import javafx.scene.layout.Region;

public abstract class ControlBaseSample {
    public abstract Region getPane();

    public abstract String getSourceCodeName();
    
    public abstract Region getCommentPane();
    
    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }
}
