/*
 * Shows a one-off JFoenix snackbar message over a given pane. Each call builds a new snackbar with
 * the decorations stylesheet.
 */
package com.elnenia.util;

import com.jfoenix.controls.JFXSnackbar;

import javafx.scene.layout.Pane;

public class JFXConponmentUtil {

    /**
     * 提示信息
     */
    public static void showSnackMsg(String msg, Pane root) {
        JFXSnackbar jfxSnackbar = new JFXSnackbar(root);
        jfxSnackbar.getStylesheets().add("/css/decorations.css");
        jfxSnackbar.enqueue(
                new JFXSnackbar.SnackbarEvent(msg)
        );
    }
}
