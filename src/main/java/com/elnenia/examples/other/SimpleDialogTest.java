/*
 * Test window with one button that, when clicked, opens SimpleAlertUtil's dialogs in a fixed
 * order: information, warning, exception, confirmation, custom confirmation, an fxml-based custom
 * alert, a choice box and a login form. The callbacks given to the dialogs only print what they
 * receive. SimpleAlertUtil is handed the stage in start, before the button can be clicked.
 */
package com.elnenia.examples.other;

import com.elnenia.TestMainApplicaton;
import com.elnenia.conponments.dialogs.util.SimpleAlertUtil;
import com.elnenia.other.GeneralCall;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.ResourceBundle;
import java.util.function.Consumer;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.util.Pair;

public class SimpleDialogTest extends TestMainApplicaton {
    @Override
    public void start() {
        Button btn_show_dialog=new Button("show dialog");
        btn_show_dialog.getStyleClass().setAll("btn","btn-danger");
        addNode(btn_show_dialog);

        SimpleAlertUtil.initStage(getStage());

        btn_show_dialog.setOnMouseClicked(event -> {
            showSimpleAlert();
        });
    }

    @Override
    public void startBackground() {

    }

    @Override
    public String stageName() {
        return "my dialog";
    }

    @Override
    public void releaseAllResource() {

    }

    public void showSimpleAlert(){
        SimpleAlertUtil.showInfomationDialog("title","head","infomafaf",null);
        SimpleAlertUtil.showWarningDialog("title","head","infomafaf",null);
        SimpleAlertUtil.showExceptionDialog("title","head",new FileNotFoundException("txt ot foddda"),null);
        // Prints the calling thread, the FX application thread since this runs from the click
        // handler, to see where control stands after the first dialogs.
        System.out.println("after click ? "+Thread.currentThread());
        SimpleAlertUtil.showConfirmationAlert("title","head","are you sure?",null);
        try {
            // ButtonType(String) gives ButtonData.OTHER_BUTTON, so choosing either "1" or "2"
            // prints OTHER_BUTTON. The call declares IOException, which is caught here.
            SimpleAlertUtil.showCustomConfirmationAlert("title", "head", "are you sure?", Arrays.asList(new ButtonType("1"),new ButtonType("2")), buttonType -> {
                System.err.println(buttonType.getButtonData());
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The fully qualified name selects the top-level TestController, which extends
        // SimpleAlertUtil.BaseController, not the nested class below. The call argument sleeps 3 s
        // on whatever thread invokes it and returns null, and the last callback prints the pressed
        // button's text.
        SimpleAlertUtil.showCustomAlert("title","/test/simple_dialog_test.fxml", Arrays.asList(new ButtonType("coonfirm"), new ButtonType("cancel")), new com.elnenia.examples.other.TestController(), new GeneralCall<Object, Object>() {
            @Override
            public Object call(Object o) {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }
        },buttonType -> System.out.println(buttonType.getText()));

        SimpleAlertUtil.showChoiceAlert("choicebox","choice","choose one", Arrays.asList("1","2","3","4"),1, new Consumer<String>() {
            @Override
            public void accept(String s) {
                System.err.println(s);
            }
        });

        // The consumer receives a Pair and prints its key, then its value, to standard error.
        SimpleAlertUtil.showCustomLoginAlert("login", "login msg", new Consumer<Pair<String, String>>() {
            @Override
            public void accept(Pair<String, String> stringStringPair) {
                System.err.println(stringStringPair.getKey());
                System.err.println(stringStringPair.getValue());
            }
        });
    }

    /**
     * btn_ok is injected by FXMLLoader from an fx:id in the loaded fxml; if no such element
     * exists, the field stays null and initialize throws.
     */
    public static class TestController implements Initializable{
        @FXML
        private Button btn_ok;
        @Override
        public void initialize(URL location, ResourceBundle resources) {
            btn_ok.setOnMouseClicked(event -> {
                System.out.println("ok!");
            });
        }
    }

}
