/*
 * Shows a HiddenSidesPane whose centre label is always visible, while a label on each of the four
 * sides slides in when the mouse nears that edge.
 */
package com.elnenia.examples.controlfx.items.hidepane;

import com.elnenia.examples.controlfx.ControlBaseSample;

import javafx.scene.control.Label;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;

import org.controlsfx.control.HiddenSidesPane;

/**
 * 鼠标移到边缘时显示隐藏的侧边
 */
public class HidenPaneSample extends ControlBaseSample {

    @Override
    public Region getPane() {
        HiddenSidesPane pane = new HiddenSidesPane();
        pane.setContent(new StackPane(new Label("move the mouse to an edge")));
        pane.setTop(createSide("top"));
        pane.setRight(createSide("right"));
        pane.setBottom(createSide("bottom"));
        pane.setLeft(createSide("left"));
        return pane;
    }

    private Label createSide(String text) {
        Label label = new Label(text);
        // The translucent background keeps the content visible under an open side, and the padding
        // gives each side some depth.
        label.setStyle("-fx-background-color: rgba(0,0,255,0.22); -fx-padding: 20");
        return label;
    }

    @Override
    public String getSourceCodeName() {
        return "hiden_pane_code";
    }

    @Override
    public Region getCommentPane() {
        return null;
    }
}
