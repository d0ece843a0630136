/*
 * Handles a window close request by consuming it so the stage stays open, then asks the user in a
 * custom confirmation alert whether to quit. The confirm button calls Platform.exit and schedules
 * a timer that forces System.exit(0) after 1000 ms. The cancel button does nothing, so the window
 * stays open.
 */
package com.elnenia.other;

import com.elnenia.conponments.dialogs.util.SimpleAlertUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import javafx.application.Platform;
import javafx.event.EventHandler;
import javafx.scene.control.ButtonType;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WindowCloseEvent implements EventHandler<WindowEvent> {

    private Logger logger = LoggerFactory.getLogger(WindowCloseEvent.class);

    private Stage stage;

    public WindowCloseEvent(Stage stage) {
        this.stage = stage;
    }

    @Override
    public void handle(WindowEvent event) {
        //先禁用事件
        event.consume();
        try {
            SimpleAlertUtil.showCustomConfirmationAlert("?", null, "是否确定退出软件？", Arrays.asList(
                    new ButtonType("确定"), new ButtonType("取消")
            ), buttonType -> {
                String text = buttonType.getText();

                // The choice is matched by button text, so these labels must equal the ButtonType
                // texts passed above.
                switch (text) {
                    case "确定":
                        // The timer forces the JVM to stop one second later even if non-daemon
                        // threads would keep it alive after Platform.exit.
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                logger.info("JVM exit now");
                                System.exit(0);
                            }
                        }, 1000);
                        logger.info("platform exit ... and JVM will exit in 2 seconds");
                        Platform.exit();
                        break;
                    case "取消":
                        break;
                }
            });
        } catch (IOException e) {
            // If building the alert fails, the error is only printed and the request stays
            // consumed, so the window does not close.
            e.printStackTrace();
        }


    }
}
