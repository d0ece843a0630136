/*
 * Supplies a sample whose pane is a single button with a fixed message, centered in a StackPane,
 * along with a source code name and a null comment pane.
 */
package com.elnenia.examples.controlfx.items.listaction;

import com.elnenia.examples.controlfx.ControlBaseSample;

import javafx.scene.control.Button;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;

public class ListActionSample extends ControlBaseSample {

    @Override
    public Region getPane() {
        return new StackPane(new Button("can not find the target class [ListActionView]"));
    }

    @Override
    public String getSourceCodeName() {
        return "list_action_code";
    }

    @Override
    public Region getCommentPane() {
        return null;
    }
}
