/*
 * Wraps a JFXDialog that opens inside the given StackPane with a centered transition and ignores
 * clicks outside it. show and close delegate to that dialog, which stays reachable through the
 * public field.
 */
package com.elnenia.conponments.dialogs;

import com.jfoenix.controls.JFXDialog;

import javafx.scene.layout.StackPane;

/**
 *                            Description
 *             中间显示的对话框
 */
public class CenterBaseDialog {
    public JFXDialog jfxDialog;

    public CenterBaseDialog(StackPane container) {
        this.jfxDialog = new JFXDialog();
        jfxDialog.setOverlayClose(false);// 不允许点击对话框以外的区域就关闭对话框
        jfxDialog.setTransitionType(JFXDialog.DialogTransition.CENTER);
        jfxDialog.setDialogContainer(container);
    }

    public void show(){
        jfxDialog.show();
    }

    public void close(){
        jfxDialog.close();
    }
}
