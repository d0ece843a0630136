/*
 * Holds a JFXDialog that opens inside the given StackPane with a center transition and does not
 * close on outside clicks. show and close delegate to it.
 */
package com.elnenia.conponments.dialogs.base;

import com.jfoenix.controls.JFXDialog;

import javafx.scene.layout.StackPane;

/**
 * description
 * 中间显示的对话框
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
