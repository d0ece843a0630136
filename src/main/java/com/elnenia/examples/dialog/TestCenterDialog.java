/*
 * A minimal titled dialog that hands its container pane to AbstractTitledDialog and supplies a
 * fixed title and a StackPane holding one button as content.
 */
package com.elnenia.examples.dialog;

import com.elnenia.conponments.dialogs.base.AbstractTitledDialog;

import java.io.IOException;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.layout.StackPane;

public class TestCenterDialog extends AbstractTitledDialog {
    public TestCenterDialog(StackPane container) {
        super(container);
    }

    @Override
    public Node setContent() throws IOException {
        return new StackPane(new Button("btn"));
    }

    @Override
    public String setTitle() {
        return "title";
    }
}
