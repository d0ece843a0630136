/*
 * Covers a content label with a MaskerPane whose visibility follows a toggle button placed above
 * the content.
 */
package com.elnenia.examples.controlfx.items.mask;

import com.elnenia.examples.controlfx.ControlBaseSample;

import javafx.scene.control.Label;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;

import org.controlsfx.control.MaskerPane;

/**
 * 按钮切换内容上的遮罩
 */
public class MaskPaneSample extends ControlBaseSample {

    @Override
    public Region getPane() {
        MaskerPane maskerPane = new MaskerPane();
        ToggleButton toggle = new ToggleButton("mask");
        // Bound, so the toggle alone controls the mask; the mask starts hidden because the toggle
        // starts unselected.
        maskerPane.visibleProperty().bind(toggle.selectedProperty());
        // Added after the label, the mask is drawn on top of it; the toggle sits outside the stack
        // and stays clickable.
        BorderPane root = new BorderPane(new StackPane(new Label("content"), maskerPane));
        root.setTop(toggle);
        return root;
    }

    @Override
    public String getSourceCodeName() {
        return "mask_pane_code";
    }

    @Override
    public Region getCommentPane() {
        return null;
    }
}
