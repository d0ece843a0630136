/*
 * Wraps a JFoenix dialog that slides in from the bottom over a given StackPane. It fills the
 * dialog with the titled_dialog FXML view and closes it when the view's node with id close is
 * clicked; show() opens it.
 */
package com.elnenia.examples.pure_jfx_tests;

import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXDialog;
import com.elnenia.util.NodeUtil;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;

public class BaseDialog {
    private JFXDialog dialog = new JFXDialog();
    public BaseDialog(StackPane container) throws IOException {
        dialog.setDialogContainer(container);
        dialog.setTransitionType(JFXDialog.DialogTransition.BOTTOM);
        FXMLLoader loader = new FXMLLoader(this.getClass().getResource("/views/dialogs/titled_dialog.fxml"));
        Pane root = loader.load();
        // The loaded view must contain a JFXButton with id close, or the handler below cannot be
        // attached.
        JFXButton close = NodeUtil.getNodeFromId(root, "close", JFXButton.class);
        dialog.setContent(root);
        close.setOnMouseClicked(event -> dialog.close());

    }

    public void show() {
        dialog.show();
    }

}
